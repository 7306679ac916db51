/*
 * Holds one game record as mutable fields that callers fill through setters and read through
 * getters, with no validation or derived values. Each field has one getter and one setter of the
 * same type. The two boolean fields are read with an is prefix, so bean-style tools see them as
 * properties h5 and pc. Several names match fields of GamePlatformEntity but with other types:
 * gameType is a String here and an int there, percent is Object here and double there, and gameId
 * is String here and Object there. Copying between the two classes therefore needs conversion.
 */
package com.gs.ic7.network.entity;

public class HotGameEntity {

    private String cnName;
    private String createAdmin;
    /**
     * createTime and updateTime are long and default to 0 when unset. Nothing here keeps
     * updateTime at or after createTime.
     */
    private long createTime;
    /**
     * display, hot, latest, special, isHeat, maintain, gameStatus, status and sysStatus hold text
     * even where the name reads like a flag. Compare them with equals after a null check.
     */
    private String display;
    private String fullName;
    private String gameId;
    private String gameStatus;
    private String gameType;
    /**
     * h5 and pc are primitive booleans, so a record where neither was set reports false for both.
     * h5Img and pcImg are set separately, and nothing ties either flag to its image.
     */
    private boolean h5;
    private String h5Img;
    private String hasTest;
    private int heatSort;
    private String hot;
    private int id;
    private Object isESports;
    private String isHeat;
    private String latest;
    private String maintain;
    private String maintainRemarks;
    /**
     * maxLine is an int defaulting to 0, while minLine is an Object defaulting to null, so the two
     * cannot be compared directly. A stored Integer 1 in minLine must first be read as ((Number)
     * minLine).intValue().
     */
    private int maxLine;
    private Object minLine;
    private boolean pc;
    private String pcImg;
    /**
     * percent, score, script, type and isESports accept any value type or null. Readers must test
     * with instanceof before casting, because a wrong cast throws ClassCastException at the read
     * site.
     */
    private Object percent;
    private String platformCode;
    private String platformDescribe;
    private String platformKey;
    private String platformName;
    private String popularType;
    private Object score;
    private Object script;
    private int sort;
    private String special;
    private String status;
    private String sysStatus;
    private Object type;
    /**
     * type2 is a String while type is an Object. They are stored and read separately, and nothing
     * here keeps them consistent.
     */
    private String type2;
    private String updateAdmin;
    private long updateTime;

    public String getCnName() {
        return cnName;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplay() {
        return display;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameType() {
        return gameType;
    }

    public String getH5Img() {
        return h5Img;
    }

    public String getHasTest() {
        return hasTest;
    }

    public int getHeatSort() {
        return heatSort;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public Object getIsESports() {
        return isESports;
    }

    public String getIsHeat() {
        return isHeat;
    }

    public String getLatest() {
        return latest;
    }

    public String getMaintain() {
        return maintain;
    }

    public String getMaintainRemarks() {
        return maintainRemarks;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public Object getMinLine() {
        return minLine;
    }

    public String getPcImg() {
        return pcImg;
    }

    public Object getPercent() {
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

    public String getPopularType() {
        return popularType;
    }

    public Object getScore() {
        return score;
    }

    public Object getScript() {
        return script;
    }

    public int getSort() {
        return sort;
    }

    public String getSpecial() {
        return special;
    }

    public String getStatus() {
        return status;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public Object getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Boolean reads use the is prefix instead of get, which JavaBean introspection accepts for
     * primitive booleans.
     */
    public boolean isH5() {
        return h5;
    }

    public boolean isPc() {
        return pc;
    }

    /**
     * Setters assign without checks, so null clears a String or Object field, and a later getter
     * returns null.
     */
    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setH5(boolean h5) {
        this.h5 = h5;
    }

    public void setH5Img(String h5Img) {
        this.h5Img = h5Img;
    }

    public void setHasTest(String hasTest) {
        this.hasTest = hasTest;
    }

    public void setHeatSort(int heatSort) {
        this.heatSort = heatSort;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsESports(Object isESports) {
        this.isESports = isESports;
    }

    public void setIsHeat(String isHeat) {
        this.isHeat = isHeat;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setMaintain(String maintain) {
        this.maintain = maintain;
    }

    public void setMaintainRemarks(String maintainRemarks) {
        this.maintainRemarks = maintainRemarks;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setMinLine(Object minLine) {
        this.minLine = minLine;
    }

    public void setPc(boolean pc) {
        this.pc = pc;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public void setPercent(Object percent) {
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

    public void setPopularType(String popularType) {
        this.popularType = popularType;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setScript(Object script) {
        this.script = script;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    /**
     * updateTime is written independently of every other field, so callers that change the record
     * must set it themselves if they want it current.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
