/*
 * Pairs a code with an API domain string and renders both in toString for logging or debugging.
 */
package com.gs.ic7.network.entity;

public class HostEntity {
    private String apiDomain;
    private String code;

    public String getApiDomain() {
        return apiDomain;
    }

    public String getCode() {
        return code;
    }

    public void setApiDomain(String apiDomain) {
        this.apiDomain = apiDomain;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Builds text such as HostEntity{code='a', apiDomain='b'}. A null field is printed as null by
     * string concatenation, so this never throws on unset values.
     */
    @Override
    public String toString() {
        return "HostEntity{" +
                "code='" + code + '\'' +
                ", apiDomain='" + apiDomain + '\'' +
                '}';
    }
}
