/*
 * Holds one cricket bet record as plain mutable properties: bet and odds details, match, season
 * and market names, amounts, status, admin audit fields and timestamps. Each private field has one
 * getter and one setter. These only read or assign the field, with no checks or conversions, so
 * whatever a caller stores is returned unchanged. Reference fields start as null and numeric
 * fields as zero until their setters run, and no call order is required.
 */
package com.gs.ic7.network.entity;

public class CricketBetRecordEntity {
    /**
     * The amount and odds fields (betAmount, betOdd, confirmOdd, latestOdd, payoutAmount,
     * profitAmount, validAmount) are held as text. Any arithmetic or comparison must parse them
     * first, and nothing here checks their format.
     */
    private String betAmount;
    private String betName;
    private String betOdd;
    private String betValueId;
    private String cancelReason;
    private String confirmOdd;
    private String createAdmin;
    /**
     * createTime, settleTime and updateTime are long primitives that read 0 when never set, so a 0
     * can mean the value was never supplied rather than a real moment.
     */
    private long createTime;
    /**
     * id, srMarket, srMatch and userId are int primitives. They cannot be null and read 0 when not
     * set.
     */
    private int id;
    private String latestOdd;
    /**
     * live is text rather than a boolean, so callers interpret its content themselves.
     */
    private String live;
    /**
     * liveGFull and liveHFull are typed Object and accept any value. Readers must check the
     * runtime type before casting, and both are null until set.
     */
    private Object liveGFull;
    private Object liveHFull;
    private String marketName;
    private String matchName;
    private String onlyKey;
    private String orderNo;
    private String payoutAmount;
    private String profitAmount;
    private String seasonName;
    private long settleTime;
    private String sportId;
    private int srMarket;
    private int srMatch;
    /**
     * status is free text, and no set of allowed values is enforced here.
     */
    private String status;
    private String updateAdmin;
    private long updateTime;
    private String userAccount;
    private int userId;
    private String validAmount;
    private String whichSpider;


    /**
     * Getters return the stored value or reference directly. For the Object fields, the caller
     * gets the very instance the setter was given.
     */
    public String getBetAmount() {
        return betAmount;
    }

    public String getBetName() {
        return betName;
    }

    public String getBetOdd() {
        return betOdd;
    }

    public String getBetValueId() {
        return betValueId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getConfirmOdd() {
        return confirmOdd;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLatestOdd() {
        return latestOdd;
    }

    public String getLive() {
        return live;
    }

    public Object getLiveGFull() {
        return liveGFull;
    }

    public Object getLiveHFull() {
        return liveHFull;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getOnlyKey() {
        return onlyKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public String getSportId() {
        return sportId;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public int getSrMatch() {
        return srMatch;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public String getValidAmount() {
        return validAmount;
    }

    public String getWhichSpider() {
        return whichSpider;
    }

    /**
     * Setters assign without null checks or trimming, so a null or empty string replaces the
     * previous value as is.
     */
    public void setBetAmount(String betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public void setBetOdd(String betOdd) {
        this.betOdd = betOdd;
    }

    public void setBetValueId(String betValueId) {
        this.betValueId = betValueId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setConfirmOdd(String confirmOdd) {
        this.confirmOdd = confirmOdd;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestOdd(String latestOdd) {
        this.latestOdd = latestOdd;
    }

    public void setLive(String live) {
        this.live = live;
    }

    /**
     * Any object, including null, is accepted here, so the declared type says nothing about what
     * getLiveGFull later returns.
     */
    public void setLiveGFull(Object liveGFull) {
        this.liveGFull = liveGFull;
    }

    public void setLiveHFull(Object liveHFull) {
        this.liveHFull = liveHFull;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    /**
     * settleTime is set on its own, and nothing here keeps it consistent with status.
     */
    public void setSettleTime(long settleTime) {
        this.settleTime = settleTime;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setValidAmount(String validAmount) {
        this.validAmount = validAmount;
    }

    public void setWhichSpider(String whichSpider) {
        this.whichSpider = whichSpider;
    }
}
