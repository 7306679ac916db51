/*
 * Holds one entry's fields with plain accessors, plus two public flags that are written directly
 * with no methods. Setters store their values unchecked, and unset fields read null, 0, 0.0 or
 * false.
 */
package com.gs.ic7.network.entity;

public class MatchDetailEntity {
    private String marketStatus;
    private int srMatch;
    private int srMarket;
    private String betName;
    private String betValueId;
    /**
     * odds is a double, so decimal odds are stored in binary floating point. For example, 1.1 +
     * 2.2 evaluates to 3.3000000000000003, so displaying or comparing odds exactly needs rounding.
     */
    private double odds;
    private String limitLevel;
    private String marketName;
    private boolean active;
    private String result;
    /**
     * lastDate is a primitive long that reads 0 until set, so an unset time cannot be told apart
     * from a real 0.
     */
    private long lastDate;
    private String onlyKey;

    public String getBetName() {
        return betName;
    }

    public String getBetValueId() {
        return betValueId;
    }

    public long getLastDate() {
        return lastDate;
    }

    public String getLimitLevel() {
        return limitLevel;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    public double getOdds() {
        return odds;
    }

    public String getOnlyKey() {
        return onlyKey;
    }

    public String getResult() {
        return result;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public int getSrMatch() {
        return srMatch;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public void setBetValueId(String betValueId) {
        this.betValueId = betValueId;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setLimitLevel(String limitLevel) {
        this.limitLevel = limitLevel;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketStatus(String marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    /**
     * isChecked and doAnimation are public mutable fields outside the getter and setter pattern.
     * They start false and change only by direct assignment.
     */
    public boolean isChecked;
    public boolean doAnimation;
}
