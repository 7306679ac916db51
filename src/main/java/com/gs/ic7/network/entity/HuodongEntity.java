/*
 * Holds one configuration record whose fields name a bonus, an article, a platform key and a list
 * of PlatformListBean entries, each with a getter and setter and no logic. Values pass through
 * unchanged: the list getter returns the very list last set. Edits a caller makes to that list
 * therefore show up in this entity and in any other holder of the same list.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class HuodongEntity {

    /**
     * accountType, endTime, platformType, reviewType, selfApply and startTime are typed Object, so
     * they take any type or null. Readers must check the runtime type before casting.
     */
    private Object accountType;
    private String applyType;
    /**
     * articleId is an int defaulting to 0, and articleName is set separately. Nothing here keeps
     * the id and name matched.
     */
    private int articleId;
    private String articleName;
    private String bindType;
    private String bonusName;
    private String bonusType;
    private String configStatus;
    private Object endTime;
    private int id;
    private String picUrl;
    private String platformKey;
    /**
     * PlatformListBean has no import, so it resolves from this package. The list starts null, so
     * readers must null-check before iterating, and an empty list means no entries rather than
     * unset.
     */
    private List<PlatformListBean> platformList;
    private Object platformType;
    private Object reviewType;
    private Object selfApply;
    private Object startTime;
    private String validType;

    public Object getAccountType() {
        return accountType;
    }

    public String getApplyType() {
        return applyType;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getBindType() {
        return bindType;
    }

    public String getBonusName() {
        return bonusName;
    }

    public String getBonusType() {
        return bonusType;
    }

    public String getConfigStatus() {
        return configStatus;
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

    public String getPlatformKey() {
        return platformKey;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding or removing entries through it
     * changes this entity's list directly.
     */
    public List<PlatformListBean> getPlatformList() {
        return platformList;
    }

    public Object getPlatformType() {
        return platformType;
    }

    public Object getReviewType() {
        return reviewType;
    }

    public Object getSelfApply() {
        return selfApply;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getValidType() {
        return validType;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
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

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through getPlatformList.
     */
    public void setPlatformList(List<PlatformListBean> platformList) {
        this.platformList = platformList;
    }

    public void setPlatformType(Object platformType) {
        this.platformType = platformType;
    }

    public void setReviewType(Object reviewType) {
        this.reviewType = reviewType;
    }

    public void setSelfApply(Object selfApply) {
        this.selfApply = selfApply;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }
}
