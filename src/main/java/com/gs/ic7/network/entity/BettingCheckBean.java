/*
 * Turns a list of picked entries into a bet number string and an amount. The constructor stores
 * the list; getCount then maps each entry through the localized colour strings, multiplies buyNum
 * by the given price, and writes betNum, minBet and amount as side effects. Those three getters
 * hold meaningful values only after getCount has run.
 */
package com.gs.ic7.network.entity;

import android.content.Context;

import com.gs.ic7.R;

import java.util.List;

public class BettingCheckBean {

    private String betNum;
    /**
     * Starts at 1, so getCount returns the plain price when no buy count was set.
     */
    private int buyNum = 1;
    private int amount;
    private int minBet;
    private boolean showKey;
    private List<String> data;

    public BettingCheckBean(List<String> data) {
        this.data = data;
    }

    public int getAmount() {
        return amount;
    }

    public String getBetNum() {
        return betNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    /**
     * Needs a Context to resolve the colour strings; for data ["3", red], buyNum 2 and price 5 it
     * stores betNum "310", minBet 5 and amount 10, and returns 10.
     */
    public int getCount(Context context, int price) {

        int count = 1;

        StringBuilder sb = new StringBuilder();

        // colour names are encoded as 10/11/12 in the bet number
        for (int index = 0; index < data.size(); index++) {
            // A null entry throws NullPointerException here, since equals is called on it.
            String str = data.get(index);
            if (str.equals(context.getString(R.string.red))) {
                sb.append("10");
            } else if (str.equals(context.getString(R.string.yellow))) {
                sb.append("11");
            } else if (str.equals(context.getString(R.string.blue))) {
                sb.append("12");
            } else {
                sb.append(str);
            }
        }

        // Plain int arithmetic that wraps without error if buyNum times price exceeds
        // Integer.MAX_VALUE.
        count *= buyNum;
        count = count * price;

        setMinBet(price * 1);
        setBetNum(sb.toString());
        setAmount(count);
        return count;
    }

    public List<String> getData() {
        return data;
    }


    public int getMinBet() {
        return minBet;
    }

    public boolean isShowKey() {
        return showKey;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setData(List<String> data) {
        this.data = data;
    }


    public void setMinBet(int minBet) {
        this.minBet = minBet;
    }

    public void setShowKey(boolean showKey) {
        this.showKey = showKey;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if data is null, since toString is called on it directly.
        return "BettingCheckBean{" +
                "data=" + data.toString() + '}';
    }
}
