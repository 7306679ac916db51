/*
 * Holds one platform record as a mutable set of fields. Callers fill it through the setters and
 * read it back through the matching getters, with no validation, defaults or derived values in
 * between. Each private field has exactly one getter and one setter of the same type, so the read
 * and write sides always agree. No field depends on another, so setters may be called in any
 * order. The class is Serializable, so whole instances can be written with Java object
 * serialization.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class GamePlatformEntity implements Serializable {

    private String appExtraImg;
    private String appLogoImg;
    private String appLogoPic;
    private String createAdmin;
    /**
     * createTime and updateTime are long, so values past the int range such as 5000000000 fit
     * without overflow. An unset time reads back as 0, which cannot be told apart from an explicit
     * 0.
     */
    private long createTime;
    /**
     * endTime, gameId, hotSignType, isCollect, isESports, signType and startTime are typed Object,
     * so they take a value of any type or null. Readers must test with instanceof before casting.
     * Serializing the entity succeeds only if whatever is stored in them is itself Serializable.
     */
    private Object endTime;
    private String fullName;
    private Object gameId;
    /**
     * gameType, heatSort, id and sort are int primitives, so an unset value reads back as 0, never
     * null.
     */
    private int gameType;
    /**
     * hasTest, isHeat, maintain, status and sysStatus hold text even where the name reads like a
     * flag. Checks on them compare strings with equals, and a null value must be handled before
     * calling methods on it.
     */
    private String hasTest;
    private int heatSort;
    private Object hotSignType;
    private int id;
    private Object isCollect;
    private Object isESports;
    private String isHeat;
    private String maintain;
    private String maintainRemarks;
    private String pcExtraImg;
    private String pcLogoImg;
    private String pcLogoPic;
    /**
     * percent is a double, so it cannot be null and defaults to 0.0. Binary floating point stores
     * many decimals inexactly (0.1 + 0.2 gives 0.30000000000000004), so exact equality tests on it
     * need rounding or a tolerance.
     */
    private double percent;
    private String platformCode;
    private String platformDescribe;
    private String platformKey;
    private String platformName;
    private Object signType;
    private int sort;
    private Object startTime;
    private String status;
    private String sysStatus;
    private String updateAdmin;
    private long updateTime;

    /**
     * Getters hand back the stored reference or primitive unchanged, so a String or Object read
     * here is the same instance last passed to the matching setter.
     */
    public String getAppExtraImg() {
        return appExtraImg;
    }

    public String getAppLogoImg() {
        return appLogoImg;
    }

    public String getAppLogoPic() {
        return appLogoPic;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getHasTest() {
        return hasTest;
    }

    public int getHeatSort() {
        return heatSort;
    }

    public Object getHotSignType() {
        return hotSignType;
    }

    public int getId() {
        return id;
    }

    public Object getIsCollect() {
        return isCollect;
    }

    public Object getIsESports() {
        return isESports;
    }

    public String getIsHeat() {
        return isHeat;
    }

    public String getMaintain() {
        return maintain;
    }

    public String getMaintainRemarks() {
        return maintainRemarks;
    }

    public String getPcExtraImg() {
        return pcExtraImg;
    }

    public String getPcLogoImg() {
        return pcLogoImg;
    }

    public String getPcLogoPic() {
        return pcLogoPic;
    }

    public double getPercent() {
        return percent;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformDescribe() {
        return platformDescribe;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Object getSignType() {
        return signType;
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

    public String getSysStatus() {
        return sysStatus;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters overwrite the field with no null or range check, so passing null to a String or
     * Object setter clears it, and the getter then returns null.
     */
    public void setAppExtraImg(String appExtraImg) {
        this.appExtraImg = appExtraImg;
    }

    public void setAppLogoImg(String appLogoImg) {
        this.appLogoImg = appLogoImg;
    }

    public void setAppLogoPic(String appLogoPic) {
        this.appLogoPic = appLogoPic;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameId(Object gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setHasTest(String hasTest) {
        this.hasTest = hasTest;
    }

    public void setHeatSort(int heatSort) {
        this.heatSort = heatSort;
    }

    public void setHotSignType(Object hotSignType) {
        this.hotSignType = hotSignType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(Object isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsESports(Object isESports) {
        this.isESports = isESports;
    }

    public void setIsHeat(String isHeat) {
        this.isHeat = isHeat;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public void setMaintainRemarks(String maintainRemarks) {
        this.maintainRemarks = maintainRemarks;
    }

    public void setPcExtraImg(String pcExtraImg) {
        this.pcExtraImg = pcExtraImg;
    }

    public void setPcLogoImg(String pcLogoImg) {
        this.pcLogoImg = pcLogoImg;
    }

    public void setPcLogoPic(String pcLogoPic) {
        this.pcLogoPic = pcLogoPic;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformDescribe(String platformDescribe) {
        this.platformDescribe = platformDescribe;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSignType(Object signType) {
        this.signType = signType;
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

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    /**
     * updateTime is set independently of createTime. Nothing here keeps it at or after createTime,
     * so any ordering between them is up to the caller.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
