/*
 * Carries one set of lottery period, timing and bet-limit values as plain fields with paired
 * getters and setters and no logic, so each value read back is exactly the one last set.
 */
package com.gs.ic7.network.entity;

public class GtLotteryEntity {

    private String betRule;
    /**
     * countDownTime is an int, while lastDrawTime, openDrawTime and stopBetTime are long.
     * Arithmetic mixing them is done in long, and storing a result back into countDownTime needs
     * an explicit cast.
     */
    private int countDownTime;
    private String detail;
    private long lastDrawTime;
    private String lastPeriod;
    /**
     * maxBetAmount is an int but minBetAmount is a String, so comparing the two limits means
     * parsing minBetAmount first. Integer.parseInt("10") gives 10, while null or non-integer text
     * such as "10.5" throws NumberFormatException.
     */
    private int maxBetAmount;
    private String minBetAmount;
    private long openDrawTime;
    private String period;
    private long stopBetTime;

    public String getBetRule() {
        return betRule;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getDetail() {
        return detail;
    }

    public long getLastDrawTime() {
        return lastDrawTime;
    }

    public String getLastPeriod() {
        return lastPeriod;
    }

    public int getMaxBetAmount() {
        return maxBetAmount;
    }

    public String getMinBetAmount() {
        return minBetAmount;
    }

    public long getOpenDrawTime() {
        return openDrawTime;
    }

    public String getPeriod() {
        return period;
    }

    public long getStopBetTime() {
        return stopBetTime;
    }

    public void setBetRule(String betRule) {
        this.betRule = betRule;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLastDrawTime(long lastDrawTime) {
        this.lastDrawTime = lastDrawTime;
    }

    public void setLastPeriod(String lastPeriod) {
        this.lastPeriod = lastPeriod;
    }

    public void setMaxBetAmount(int maxBetAmount) {
        this.maxBetAmount = maxBetAmount;
    }

    public void setMinBetAmount(String minBetAmount) {
        this.minBetAmount = minBetAmount;
    }

    public void setOpenDrawTime(long openDrawTime) {
        this.openDrawTime = openDrawTime;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStopBetTime(long stopBetTime) {
        this.stopBetTime = stopBetTime;
    }
}
