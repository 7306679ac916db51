/*
 * One team member row: the user's account, the promoting account, a team count and a bet flow
 * amount kept as a string.
 */
package com.gs.ic7.network.entity;

public class TeamListEntity {
    private String userAccount;
    private String promoteAccount;
    private int teamCount;
    private String betflow;

    public String getUserAccount() {
        return userAccount;
    }

    public String getPromoteAccount() {
        return promoteAccount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getBetflow() {
        return betflow;
    }
}
