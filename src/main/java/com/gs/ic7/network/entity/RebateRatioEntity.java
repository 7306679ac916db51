/*
 * One rebate rule row: a game type, a bet amount condition and a gift amount, all kept as strings.
 */
package com.gs.ic7.network.entity;

public class RebateRatioEntity {
    private String gameType;
    private String betAmountCnd;
    private String giftAmount;

    public String getGameType() {
        return gameType;
    }

    public String getBetAmountCnd() {
        return betAmountCnd;
    }

    public String getGiftAmount() {
        return giftAmount;
    }
}
