/*
 * A send-code reply that holds a code and two separate text fields, message and msg.
 */
package com.gs.ic7.network.entity;

public class SendCodeEntity {
    private int code;
    private String message;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }
}
