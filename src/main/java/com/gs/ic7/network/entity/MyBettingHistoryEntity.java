/*
 * Holds one history record as private String, long and boolean fields with plain accessors. All
 * amounts are Strings, so any sum or comparison needs parsing first. Several fields are declared
 * after the methods that use them, which Java allows. Only betNum and drawNum have initial values.
 */
package com.gs.ic7.network.entity;

public class MyBettingHistoryEntity {
    private String betAmount;
    private long createTime;
    private String orderNo;

    public String getBetAmount() {
        return betAmount;
    }

    /**
     * Returns the empty string, not null, until setBetNum stores something else.
     */
    public String getBetNum() {
        return betNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getUserAccount() {
        return userAccount;
    }

    /**
     * Reads showContent, which starts false and changes only through setShowContent. No other
     * field depends on it.
     */
    public boolean isShowContent() {
        return showContent;
    }

    public void setBetAmount(String betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    private String payoutAmount;
    private String period;
    private String serviceAmount;
    private String status;
    private String userAccount;

    private boolean showContent;

    /**
     * betNum and drawNum start as empty strings rather than null, so String methods can be called
     * on them before their setters run. Passing null to a setter later removes that guarantee.
     */
    private String betNum = "";
    private String drawNum = "";

}
