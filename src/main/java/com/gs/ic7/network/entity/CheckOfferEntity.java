/*
 * Holds five double totals and two strings, each behind a plain getter and setter. No value is
 * computed here; each double reads 0.0 until set, so 0.0 cannot mark a missing value.
 */
package com.gs.ic7.network.entity;

public class CheckOfferEntity {

    private double totalUpAmount;
    private double totalWeekAmount;
    private double totalMonthAmount;
    private double totalBetflow;
    private double nextLevelBetflow;
    /**
     * levelInfo is kept as free text; this class does not parse it.
     */
    private String levelInfo;
    private String userAccount;

    public String getLevelInfo() {
        return levelInfo;
    }

    public double getNextLevelBetflow() {
        return nextLevelBetflow;
    }

    public double getTotalBetflow() {
        return totalBetflow;
    }

    public double getTotalMonthAmount() {
        return totalMonthAmount;
    }

    public double getTotalUpAmount() {
        return totalUpAmount;
    }

    public double getTotalWeekAmount() {
        return totalWeekAmount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    /**
     * Setters store doubles as given, including negative values or NaN.
     */
    public void setNextLevelBetflow(double nextLevelBetflow) {
        this.nextLevelBetflow = nextLevelBetflow;
    }

    public void setTotalBetflow(double totalBetflow) {
        this.totalBetflow = totalBetflow;
    }

    public void setTotalMonthAmount(double totalMonthAmount) {
        this.totalMonthAmount = totalMonthAmount;
    }

    public void setTotalUpAmount(double totalUpAmount) {
        this.totalUpAmount = totalUpAmount;
    }

    public void setTotalWeekAmount(double totalWeekAmount) {
        this.totalWeekAmount = totalWeekAmount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
