/*
 * Exposes one invite-list record as public fields with no accessors, so callers read and assign
 * them directly. createTime is a long while updateTime is a String.
 */
package com.gs.ic7.network.entity;

public class InviteListEntity {

    public Object isGetBonus;
    public String isRegist;
    public int userId;
    public String invitedUserAccount;
    public String inviteCode;
    public int id;
    public String invitedUserId;
    public long createTime;
    public String createAdmin;
    public String updateAdmin;
    public String updateTime;
}
