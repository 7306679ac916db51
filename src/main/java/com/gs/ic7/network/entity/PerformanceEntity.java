/*
 * Holds three bet totals as doubles. totalBetAmount is stored, not derived: after
 * setSelfBetAmount(10.0) and setTeamBetAmount(5.0), getTotalBetAmount still returns 0.0 until its
 * own setter is called.
 */
package com.gs.ic7.network.entity;

public class PerformanceEntity {

    private double selfBetAmount;
    private double teamBetAmount;
    private double totalBetAmount;

    public double getSelfBetAmount() {
        return selfBetAmount;
    }

    public double getTeamBetAmount() {
        return teamBetAmount;
    }

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public void setSelfBetAmount(double selfBetAmount) {
        this.selfBetAmount = selfBetAmount;
    }

    public void setTeamBetAmount(double teamBetAmount) {
        this.teamBetAmount = teamBetAmount;
    }

    public void setTotalBetAmount(double totalBetAmount) {
        this.totalBetAmount = totalBetAmount;
    }
}
