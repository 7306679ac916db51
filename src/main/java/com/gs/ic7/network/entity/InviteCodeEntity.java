/*
 * Holds an invite code and an H5 registration link as two independent strings, each read and
 * written through its own getter and setter.
 */
package com.gs.ic7.network.entity;

public class InviteCodeEntity {

    private String inviteCode;
    private String regH5Link;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRegH5Link() {
        return regH5Link;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRegH5Link(String regH5Link) {
        this.regH5Link = regH5Link;
    }
}
