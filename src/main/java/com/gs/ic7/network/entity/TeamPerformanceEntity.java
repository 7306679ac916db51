/*
 * One performance row: a user account, the account above it, that user's bet amount and a total
 * bet amount, with both amounts as strings.
 */
package com.gs.ic7.network.entity;

public class TeamPerformanceEntity {
    private String userAccount;
    private String upUserAccount;
    private String betAmount;
    private String totalBetAmount;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUpUserAccount() {
        return upUserAccount;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public String getTotalBetAmount() {
        return totalBetAmount;
    }
}
