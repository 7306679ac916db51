/*
 * Same three double fields as PerformanceEntity, in a separate type. totalBetAmount is not
 * computed, so with self at 3.0 and team at 2.0 it still reads 0.0 until setTotalBetAmount is
 * called.
 */
package com.gs.ic7.network.entity;

public class PromoteDetailInfoEntity {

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
