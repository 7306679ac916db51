/*
 * One server configuration entry: a key and its value, both strings.
 */
package com.gs.ic7.network.entity;

public class AppConfigEntity {
    private String configKey;
    private String configVal;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigVal() {
        return configVal;
    }
}
