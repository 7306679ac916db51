/*
 * Holds many text values, one list of strings and one int, with a getter and setter for each
 * private field that read or write the field unchanged. Three fields are public and have no getter
 * or setter, so other code reads and writes them directly. Nothing here is checked or converted,
 * so every field stays null, or 0 for the int, until something assigns it.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class AppInitEntity {
    /**
     * Each private field from here on is reached only through its matching getter and setter
     * further down.
     */
    private String androidVersion;
    /**
     * Kept by reference: the getter hands back this same instance, so a caller that changes the
     * list changes what every later caller sees.
     */
    private List<String> apiUrls;
    private String apkUrl;
    private String appDownload;
    private String appJump;
    /**
     * Public and placed among the private fields, with no getter or setter; code reads and writes
     * it directly.
     */
    public String hasSendPhoneCode;
    private String customerUrl;
    private String downloadUrl;
    private String h5Url;
    private String ipaUrl;
    private String iosIpaDownUrls;
    private String iosVersion;
    /**
     * The is-prefixed fields are strings, not booleans, so any test on them is a text comparison
     * done by the caller.
     */
    private String isMailVerify;
    private String isNameVerify;
    private String isPhoneVerify;
    private String isWithdrawPassword;
    private String lotteryBuySwitch;
    private String payDomain;
    private String regPhoneType;
    private String staticDomain;
    private String staticUrl;
    private String wechatLoginAppId;
    private String wechatLoginSwitch;
    private String withdrawMethod;
    /**
     * Public int with no accessor; it reads 0 until assigned, so an unset value cannot be told
     * apart from a 0 that was set.
     */
    public int  updateCode;
    /**
     * Public string without accessors, null until assigned.
     */
    public String gameMenuIsShow;

    public String getAndroidVersion() {
        return androidVersion;
    }

    /**
     * Returns the stored reference itself, or null if setApiUrls was never called.
     */
    public List<String> getApiUrls() {
        return apiUrls;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppDownload() {
        return appDownload;
    }

    public String getAppJump() {
        return appJump;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIosIpaDownUrls() {
        return iosIpaDownUrls;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public String getIpaUrl() {
        return ipaUrl;
    }

    public String getIsMailVerify() {
        return isMailVerify;
    }

    public String getIsNameVerify() {
        return isNameVerify;
    }

    public String getIsPhoneVerify() {
        return isPhoneVerify;
    }

    public String getIsWithdrawPassword() {
        return isWithdrawPassword;
    }

    public String getLotteryBuySwitch() {
        return lotteryBuySwitch;
    }

    public String getPayDomain() {
        return payDomain;
    }

    public String getRegPhoneType() {
        return regPhoneType;
    }

    public String getStaticDomain() {
        return staticDomain;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getWechatLoginAppId() {
        return wechatLoginAppId;
    }

    public String getWechatLoginSwitch() {
        return wechatLoginSwitch;
    }

    public String getWithdrawMethod() {
        return withdrawMethod;
    }

    /**
     * Setters assign without any check, so null or blank text is stored exactly as given.
     */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up through
     * getApiUrls.
     */
    public void setApiUrls(List<String> apiUrls) {
        this.apiUrls = apiUrls;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppDownload(String appDownload) {
        this.appDownload = appDownload;
    }

    public void setAppJump(String appJump) {
        this.appJump = appJump;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }



    public void setIosIpaDownUrls(String iosIpaDownUrls) {
        this.iosIpaDownUrls = iosIpaDownUrls;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public void setIpaUrl(String ipaUrl) {
        this.ipaUrl = ipaUrl;
    }

    public void setIsMailVerify(String isMailVerify) {
        this.isMailVerify = isMailVerify;
    }

    public void setIsNameVerify(String isNameVerify) {
        this.isNameVerify = isNameVerify;
    }

    public void setIsPhoneVerify(String isPhoneVerify) {
        this.isPhoneVerify = isPhoneVerify;
    }

    public void setIsWithdrawPassword(String isWithdrawPassword) {
        this.isWithdrawPassword = isWithdrawPassword;
    }

    public void setLotteryBuySwitch(String lotteryBuySwitch) {
        this.lotteryBuySwitch = lotteryBuySwitch;
    }

    public void setPayDomain(String payDomain) {
        this.payDomain = payDomain;
    }

    public void setRegPhoneType(String regPhoneType) {
        this.regPhoneType = regPhoneType;
    }

    public void setStaticDomain(String staticDomain) {
        this.staticDomain = staticDomain;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setWechatLoginAppId(String wechatLoginAppId) {
        this.wechatLoginAppId = wechatLoginAppId;
    }

    public void setWechatLoginSwitch(String wechatLoginSwitch) {
        this.wechatLoginSwitch = wechatLoginSwitch;
    }

    public void setWithdrawMethod(String withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }
}
