/*
 * Holds four strings with a getter and setter each, read and written unchanged. statusCode is
 * text, not a number, so callers compare it as a string; every field is null until set.
 */
package com.gs.ic7.network.entity;

public class CheckBankNameEntity {

    private String bankCode;
    private String bankName;
    private String picUrl;
    private String statusCode;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
