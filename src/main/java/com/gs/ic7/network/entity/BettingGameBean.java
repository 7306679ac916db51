/*
 * Pairs a text tag, fixed at construction, with a Boolean check flag that can change later and may
 * be null.
 */
package com.gs.ic7.network.entity;

public class BettingGameBean {

    private Boolean check;
    private String tag;

    public BettingGameBean(String tag, Boolean check) {
        this.tag = tag;
        this.check = check;
    }

    public Boolean getCheck() {
        return check;
    }

    public String getTag() {
        return tag;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
