/*
 * Carries the fields of one offer article as plain mutable properties, each stored and returned
 * unchanged by its getter and setter pair with no checks. Several fields are typed Object, so they
 * accept any value, including null, and a caller must test the runtime type before casting. String
 * fields default to null. The three int fields, id, configId and sort, default to 0, so an unset
 * int cannot be told apart from a stored 0.
 */
package com.gs.ic7.network.entity;

public class OfferArticleEntity {

    /**
     * accountType, bindType, firstDepositType, platformKey, platformList, typeId and typeName are
     * typed Object here. Several of them share names with fields of OfferInfoDetailModel but not
     * their types: there typeId is an int and platformList a List. Values therefore cannot be
     * moved between the two classes without conversion.
     */
    private Object accountType;
    private String appUrl;
    private String applyType;
    private String articleInfo;
    private String articleName;
    private Object bindType;
    private String bonusType;
    private int configId;
    private String configName;
    /**
     * startTime and endTime are plain Object values. Nothing here compares them, so an end before
     * the start is stored as given.
     */
    private Object endTime;
    private Object firstDepositType;
    private int id;
    private String inArticleName;
    private String picUrl;
    private Object platformKey;
    private Object platformList;
    /**
     * sort is an int stored as given. The class itself does not order anything by it, and an unset
     * sort reads as 0.
     */
    private int sort;
    private Object startTime;
    private String status;
    private Object typeId;
    private Object typeName;
    /**
     * useApp and usePc are Strings here but Object in OfferInfoDetailModel. As with appUrl, no
     * format is enforced and null is accepted.
     */
    private String useApp;
    private String usePc;
    private String validType;

    /**
     * Getters return the stored reference itself, so a mutable object passed to an Object setter
     * stays shared with the caller.
     */
    public Object getAccountType() {
        return accountType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    public String getArticleName() {
        return articleName;
    }

    public Object getBindType() {
        return bindType;
    }

    public String getBonusType() {
        return bonusType;
    }

    public int getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public Object getEndTime() {
        return endTime;
    }

    public Object getFirstDepositType() {
        return firstDepositType;
    }

    public int getId() {
        return id;
    }

    public String getInArticleName() {
        return inArticleName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Object getPlatformKey() {
        return platformKey;
    }

    public Object getPlatformList() {
        return platformList;
    }

    public int getSort() {
        return sort;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public Object getTypeId() {
        return typeId;
    }

    public Object getTypeName() {
        return typeName;
    }

    public String getUseApp() {
        return useApp;
    }

    public String getUsePc() {
        return usePc;
    }

    public String getValidType() {
        return validType;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setArticleInfo(String articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setBindType(Object bindType) {
        this.bindType = bindType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setFirstDepositType(Object firstDepositType) {
        this.firstDepositType = firstDepositType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInArticleName(String inArticleName) {
        this.inArticleName = inArticleName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatformKey(Object platformKey) {
        this.platformKey = platformKey;
    }

    public void setPlatformList(Object platformList) {
        this.platformList = platformList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public void setUseApp(String useApp) {
        this.useApp = useApp;
    }

    public void setUsePc(String usePc) {
        this.usePc = usePc;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }
}
