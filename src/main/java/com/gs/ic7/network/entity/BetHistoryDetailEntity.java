/*
 * Holds one row of bet history as private fields, each with a getter and setter that read or write
 * it unchanged. Amounts are doubles, the two times are longs, identifiers mix int and String, and
 * several fields are typed Object so they keep whatever was assigned. No field is derived from
 * another here: betAmount, betflow and resultAmount are stored independently, so any relation
 * between them is up to whoever fills the object.
 */
package com.gs.ic7.network.entity;

public class BetHistoryDetailEntity {
    /**
     * Double amounts carry binary floating-point rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, so exact sums and equality checks need care in callers.
     */
    private double betAmount;
    /**
     * Both long times read 0 until set; this class fixes no unit for them.
     */
    private long betTime;
    private double betflow;
    /**
     * Object-typed fields like this one and the attr fields below hold any value, often null;
     * readers must check the type before casting.
     */
    private Object betflowDetail;
    private String betflowType;
    private Object bigAttr1;
    private String bizNo;
    private Object createAdmin;
    private long createTime;
    private Object decAttr1;
    private Object decAttr2;
    private Object detailId;
    /**
     * gameCode is Object while gameName and gameType are String, so it cannot be used as text
     * without a check.
     */
    private Object gameCode;
    private String gameName;
    private String gameType;
    private String gsId;
    /**
     * id, userId and winOrLoss are ints that read 0 until set, so 0 cannot mark an absent value.
     */
    private int id;
    private Object intAttr1;
    /**
     * Flag kept as a string, so testing it is a text comparison.
     */
    private String isBonus;
    private String platformCode;
    private double resultAmount;
    private Object strAttr1;
    private Object strAttr2;
    private Object updateAdmin;
    private Object updateTime;
    private String userAccount;
    private int userId;
    /**
     * Stored as an int rather than a boolean; this class puts no bound on its values.
     */
    private int winOrLoss;

    public double getBetAmount() {
        return betAmount;
    }

    public long getBetTime() {
        return betTime;
    }

    public double getBetflow() {
        return betflow;
    }

    public Object getBetflowDetail() {
        return betflowDetail;
    }

    public String getBetflowType() {
        return betflowType;
    }

    public Object getBigAttr1() {
        return bigAttr1;
    }

    public String getBizNo() {
        return bizNo;
    }

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getDecAttr1() {
        return decAttr1;
    }

    public Object getDecAttr2() {
        return decAttr2;
    }

    public Object getDetailId() {
        return detailId;
    }

    public Object getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getGsId() {
        return gsId;
    }

    public int getId() {
        return id;
    }

    public Object getIntAttr1() {
        return intAttr1;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public double getResultAmount() {
        return resultAmount;
    }

    public Object getStrAttr1() {
        return strAttr1;
    }

    public Object getStrAttr2() {
        return strAttr2;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public int getWinOrLoss() {
        return winOrLoss;
    }

    /**
     * Setters assign without rounding or checks; negative or NaN doubles are kept as given.
     */
    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetTime(long betTime) {
        this.betTime = betTime;
    }

    public void setBetflow(double betflow) {
        this.betflow = betflow;
    }

    public void setBetflowDetail(Object betflowDetail) {
        this.betflowDetail = betflowDetail;
    }

    public void setBetflowType(String betflowType) {
        this.betflowType = betflowType;
    }

    public void setBigAttr1(Object bigAttr1) {
        this.bigAttr1 = bigAttr1;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDecAttr1(Object decAttr1) {
        this.decAttr1 = decAttr1;
    }

    public void setDecAttr2(Object decAttr2) {
        this.decAttr2 = decAttr2;
    }

    public void setDetailId(Object detailId) {
        this.detailId = detailId;
    }

    public void setGameCode(Object gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntAttr1(Object intAttr1) {
        this.intAttr1 = intAttr1;
    }

    public void setIsBonus(String isBonus) {
        this.isBonus = isBonus;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setResultAmount(double resultAmount) {
        this.resultAmount = resultAmount;
    }

    public void setStrAttr1(Object strAttr1) {
        this.strAttr1 = strAttr1;
    }

    public void setStrAttr2(Object strAttr2) {
        this.strAttr2 = strAttr2;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWinOrLoss(int winOrLoss) {
        this.winOrLoss = winOrLoss;
    }
}
