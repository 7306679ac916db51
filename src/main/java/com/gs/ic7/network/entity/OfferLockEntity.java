/*
 * Public fields for one locked bonus record, read and written directly with no accessors or
 * checks. Amounts appear both as doubles and as Strings.
 */
package com.gs.ic7.network.entity;

public class OfferLockEntity {

    public String subtitle;
    public String type;
    public int id;
    public String bonusId;
    public String bonusName;
    public String bonusType;
    public Object userId;
    public String userAccount;
    public String status;
    public String unlock;
    public String finish;
    public String targetAmount;
    public double laveBetflow;             //剩余打码量
    public double targetBetflow;             //打码量
    public double validBetflow;


    /**
     * closeOver and isCloseOver are two separate fields that both start false. Setting one never
     * changes the other.
     */
    public boolean closeOver;
    public boolean isCloseOver;
    public double bonusMoney;       //派奖金额


    public String startTime;
    public String endTime;
    public String amount;

    public String lockMoney;      //锁定金额
    public String resultAmount;   //当前解锁结果
    public String validAmount;    //有效投注金额
    public String lockAmount;


    public String platformCode;

}
