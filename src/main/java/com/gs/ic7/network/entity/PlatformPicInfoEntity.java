/*
 * Holds one platform's display data, including two logo strings, as mutable properties stored and
 * returned unchanged by getters and setters without checks. available is a primitive boolean read
 * through isAvailable and starts false. sort, startTime and endTime are Object here, so unlike the
 * int sort of other entities they may be null or any type.
 */
package com.gs.ic7.network.entity;

public class PlatformPicInfoEntity {

    /**
     * Because available defaults to false, a record whose value was never set reads as
     * unavailable.
     */
    private boolean available;
    private Object endTime;
    /**
     * frontType and id are ints and read 0 when unset.
     */
    private int frontType;
    private String fullName;
    private String gameType;
    private String hasTest;
    private int id;
    /**
     * logoImg and logoPic are independent. Neither getter falls back to the other when one is
     * null.
     */
    private String logoImg;
    private String logoPic;
    private String platformCode;
    private String platformDescribe;
    /**
     * platformKey and platformCode are separate strings, with no check that they agree.
     */
    private String platformKey;
    private String platformName;
    private Object sort;
    private Object startTime;
    private String status;

    public Object getEndTime() {
        return endTime;
    }

    public int getFrontType() {
        return frontType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getHasTest() {
        return hasTest;
    }

    public int getId() {
        return id;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getLogoPic() {
        return logoPic;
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

    public Object getSort() {
        return sort;
    }

    public Object getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Named isAvailable rather than getAvailable, the standard bean form for a boolean property,
     * so bean tools map it to the property available.
     */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setFrontType(int frontType) {
        this.frontType = frontType;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setHasTest(String hasTest) {
        this.hasTest = hasTest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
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

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
