/*
 * Holds a two-part listing: a list of GameTypesBean entries, each three strings, and a list of
 * ListBean entries, each a flat record of one game's names, images, platform fields, flags and
 * sort value. The outer class only keeps the two list references. Nothing here links a ListBean's
 * gameType to a GameTypesBean's type, so any matching between them is done by callers. Both lists
 * read null until their setters run, and every nested field keeps its Java default of null, 0 or
 * false until set.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class LiveCasinoGameEntity {
    /**
     * Both lists are stored and returned as the same List objects, so adding to or clearing a list
     * from outside changes what this entity holds. An empty list and null are separate states that
     * readers must both handle.
     */
    private List<GameTypesBean> gameTypes;
    private List<ListBean> list;

    public List<GameTypesBean> getGameTypes() {
        return gameTypes;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setGameTypes(List<GameTypesBean> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * As a static nested class, ListBean can be created without an outer LiveCasinoGameEntity, and
     * each instance is independent of the list that holds it.
     */
    public static class ListBean {
        private Object betLine;
        private Object createAdmin;
        private Object createTime;
        private Object filterType;
        private Object freePlay;
        private String fullName;
        private String gameId;
        private String gameName;
        private String gameType;
        /**
         * h5, hot, latest and pc are primitive booleans read through is-methods. An unset flag
         * reads false, exactly like an explicit false.
         */
        private boolean h5;
        private String h5Img;
        /**
         * The small-image fields are Object while the main image fields are String, so a caller
         * wanting text from h5SmallImg or pcSmallImg must check the value's type first.
         */
        private Object h5SmallImg;
        private boolean hot;
        private int id;
        private boolean latest;
        /**
         * maintain is a String, not a boolean, so code testing it must compare text. A null
         * maintain differs from every text value, including the empty string.
         */
        private String maintain;
        private String maintainRemarks;
        private boolean pc;
        private String pcImg;
        private Object pcSmallImg;
        private String platformCode;
        private String platformKey;
        private String platformName;
        /**
         * sort is an int that reads 0 when unset. Nothing in this class orders the list by it, so
         * any ordering is done by the code that reads it.
         */
        private int sort;
        /**
         * status, like the other Object fields here, can hold a value of any class. Readers must
         * check its type before using it as a number, text or flag.
         */
        private Object status;
        private Object updateAdmin;
        private Object updateTime;

        public Object getBetLine() {
            return betLine;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getFilterType() {
            return filterType;
        }

        public Object getFreePlay() {
            return freePlay;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }

        /**
         * Returns the String image value as stored; nothing here checks that it is non-empty or
         * well formed.
         */
        public String getH5Img() {
            return h5Img;
        }

        public Object getH5SmallImg() {
            return h5SmallImg;
        }

        public int getId() {
            return id;
        }

        public String getMaintain() {
            return maintain;
        }

        public String getMaintainRemarks() {
            return maintainRemarks;
        }

        public String getPcImg() {
            return pcImg;
        }

        public Object getPcSmallImg() {
            return pcSmallImg;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPlatformKey() {
            return platformKey;
        }

        public String getPlatformName() {
            return platformName;
        }

        public int getSort() {
            return sort;
        }

        public Object getStatus() {
            return status;
        }

        public Object getUpdateAdmin() {
            return updateAdmin;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        /**
         * Boolean fields use is-prefixed getters, while every other field uses a get-prefixed
         * getter.
         */
        public boolean isH5() {
            return h5;
        }

        public boolean isHot() {
            return hot;
        }

        public boolean isLatest() {
            return latest;
        }

        public boolean isPc() {
            return pc;
        }

        public void setBetLine(Object betLine) {
            this.betLine = betLine;
        }

        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setFilterType(Object filterType) {
            this.filterType = filterType;
        }

        public void setFreePlay(Object freePlay) {
            this.freePlay = freePlay;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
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

        public void setH5SmallImg(Object h5SmallImg) {
            this.h5SmallImg = h5SmallImg;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public void setMaintainRemarks(String maintainRemarks) {
            this.maintainRemarks = maintainRemarks;
        }

        public void setPc(boolean pc) {
            this.pc = pc;
        }

        public void setPcImg(String pcImg) {
            this.pcImg = pcImg;
        }

        public void setPcSmallImg(Object pcSmallImg) {
            this.pcSmallImg = pcSmallImg;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPlatformKey(String platformKey) {
            this.platformKey = platformKey;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        /**
         * Stores any int, including negatives and duplicates shared with other entries.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setUpdateAdmin(Object updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * A static nested class with three String fields and plain accessors. enName, inName and type
     * each read null until set.
     */
    public static class GameTypesBean {
        private String enName;
        private String inName;
        private String type;

        public String getEnName() {
            return enName;
        }

        public String getInName() {
            return inName;
        }

        public String getType() {
            return type;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setInName(String inName) {
            this.inName = inName;
        }

        /**
         * type is stored as given. Two entries with equal type values are neither merged nor
         * rejected, so duplicates stay in the gameTypes list.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
