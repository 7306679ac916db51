/*
 * Holds the detail of one offer together with its list of OfferPlatformEntity records, each
 * property stored and returned unchanged by a getter and setter pair without checks. Unlike
 * OfferArticleEntity, typeId is an int, typeName and accountType are Strings, and platformList is
 * a typed List, while useApp and usePc are Object. Unset Strings, Objects and the list read as
 * null. id, configId, sort and typeId read as 0.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class OfferInfoDetailModel {

    private String accountType;
    private String articleInfo;
    private String articleName;
    private String bonusType;
    private int configId;
    private String configName;
    /**
     * startTime and endTime are Object and may hold any value. Nothing here parses or compares
     * them.
     */
    private Object endTime;
    private int id;
    private String picUrl;
    private Object platformKey;
    /**
     * platformList stays null until setPlatformList is called, so callers iterating it need a null
     * check. An empty list is also accepted.
     */
    private List<OfferPlatformEntity> platformList;
    private int sort;
    private Object startTime;
    private String status;
    /**
     * typeId is a primitive int, so an absent type and a type of 0 look the same to callers.
     */
    private int typeId;
    private String typeName;
    private Object useApp;
    private Object usePc;
    private String validType;

    public String getAccountType() {
        return accountType;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    public String getArticleName() {
        return articleName;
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

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Object getPlatformKey() {
        return platformKey;
    }

    /**
     * Returns the same List instance that was set, not a copy. Adding or removing through it
     * changes this model's contents.
     */
    public List<OfferPlatformEntity> getPlatformList() {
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

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public Object getUseApp() {
        return useApp;
    }

    public Object getUsePc() {
        return usePc;
    }

    public String getValidType() {
        return validType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setArticleInfo(String articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatformKey(Object platformKey) {
        this.platformKey = platformKey;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up through getPlatformList.
     */
    public void setPlatformList(List<OfferPlatformEntity> platformList) {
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

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUseApp(Object useApp) {
        this.useApp = useApp;
    }

    public void setUsePc(Object usePc) {
        this.usePc = usePc;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }
}
