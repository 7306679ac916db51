/*
 * Public-field, Serializable platform record with the same fields as OfferPlatformEntity but a
 * separate type. One cannot be cast to the other, so moving data between them needs field-by-field
 * copying.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

public class PlatformListBean implements Serializable{

    public String createAdmin;
    public long createTime;
    public Object endTime;
    public String fullName;
    public String gameType;
    public String hasTest;
    public int id;
    public String platformCode;
    public String platformDescribe;
    public String platformKey;
    public String platformName;
    public Object startTime;
    public String status;
    public String sysStatus;
    public String updateAdmin;
    public long updateTime;
}
