/*
 * Holds one record entirely in public fields with no methods, so callers read and write them
 * directly. The three boolean fields are independent, all start false, and nothing keeps them
 * consistent.
 */
package com.gs.ic7.network.entity;

public class MyOfferEntity {
    public int bonusId;
    public String bonusName;
    public int bonusMoney;
    public String subtitle;
    public int targetBetflow;
    public int laveBetflow;
    public int validBetflow;
    public int userId;
    public String type;

    public String bonusType;
    public Object platformCode;
    public Object unlock;
    public long startTime;
    public String endTime;
    public Object lockMoney;
    public String status;
    public int id;

    public boolean isCloseOver;
    public boolean closeOver;
    public boolean isClosed;
}
