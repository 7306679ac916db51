/*
 * A bet request's reply: a result code and a message.
 */
package com.gs.ic7.network.entity;

public class BetEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
