/*
 * Fields are set once by the constructor and have no accessors in this class, so nothing here
 * reads or changes them afterwards.
 */
package com.gs.ic7.network.entity;

public class BettingPushBean {

    //投注期号
    private String period;
    //投注金额
    private int betAmount;
    //投注号码
    private String betNum;
    //彩票类型
    private String lotteryType;

    public BettingPushBean(String period, int betAmount, String betNum, String lotteryType) {
        this.period = period;
        this.betAmount = betAmount;
        this.betNum = betNum;
        this.lotteryType = lotteryType;
    }
}
