/*
 * Holds one snapshot of a user's team figures: two string identifiers, four integer counts and six
 * double amounts. Each value is reached only through its own getter and setter. Nothing is
 * computed or checked here, so every value is exactly what the last setter call stored. Unset
 * fields read as null, 0 or 0.0.
 */
package com.gs.ic7.network.entity;

public class MyTeamInfoEntity {

    /**
     * myId and superiorId are independent strings. No code here checks that they differ or links
     * one record to another.
     */
    private String myId;
    private String superiorId;
    /**
     * The belong and team counts are stored separately, and the code keeps no rule between them.
     * For example, belongTodayNew may be set higher than belongCount, and both getters return the
     * values unchanged.
     */
    private int belongCount;
    private int belongTodayNew;
    private int teamCount;
    private int teamTodayNew;
    /**
     * The amount fields are doubles with no rounding or sign check. totalPromoteAmount is not
     * recomputed from the today amounts, so setting teamTodayPromoteAmount to 5.0 leaves it at
     * whatever was last set.
     */
    private double totalPromoteAmount;
    private double teamTodayPromoteAmount;
    private double belongTodayPromoteAmount;
    private double totalHistoryPromoteAmount;
    private double yesterdayGiftAmount;
    private double todayTotalGiftAmount;

    public int getBelongCount() {
        return belongCount;
    }

    public int getBelongTodayNew() {
        return belongTodayNew;
    }

    public double getBelongTodayPromoteAmount() {
        return belongTodayPromoteAmount;
    }

    public String getMyId() {
        return myId;
    }

    public String getSuperiorId() {
        return superiorId;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public int getTeamTodayNew() {
        return teamTodayNew;
    }

    public double getTeamTodayPromoteAmount() {
        return teamTodayPromoteAmount;
    }

    public double getTodayTotalGiftAmount() {
        return todayTotalGiftAmount;
    }

    public double getTotalHistoryPromoteAmount() {
        return totalHistoryPromoteAmount;
    }

    public double getTotalPromoteAmount() {
        return totalPromoteAmount;
    }

    public double getYesterdayGiftAmount() {
        return yesterdayGiftAmount;
    }

    public void setBelongCount(int belongCount) {
        this.belongCount = belongCount;
    }

    public void setBelongTodayNew(int belongTodayNew) {
        this.belongTodayNew = belongTodayNew;
    }

    public void setBelongTodayPromoteAmount(double belongTodayPromoteAmount) {
        this.belongTodayPromoteAmount = belongTodayPromoteAmount;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public void setSuperiorId(String superiorId) {
        this.superiorId = superiorId;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setTeamTodayNew(int teamTodayNew) {
        this.teamTodayNew = teamTodayNew;
    }

    public void setTeamTodayPromoteAmount(double teamTodayPromoteAmount) {
        this.teamTodayPromoteAmount = teamTodayPromoteAmount;
    }

    public void setTodayTotalGiftAmount(double todayTotalGiftAmount) {
        this.todayTotalGiftAmount = todayTotalGiftAmount;
    }

    public void setTotalHistoryPromoteAmount(double totalHistoryPromoteAmount) {
        this.totalHistoryPromoteAmount = totalHistoryPromoteAmount;
    }

    public void setTotalPromoteAmount(double totalPromoteAmount) {
        this.totalPromoteAmount = totalPromoteAmount;
    }

    public void setYesterdayGiftAmount(double yesterdayGiftAmount) {
        this.yesterdayGiftAmount = yesterdayGiftAmount;
    }
}
