/*
 * A login reply: a result code, a message and the UUID field, read through getUUID.
 */
package com.gs.ic7.network.entity;

public class LoginEntity {
    private int code;
    private String msg;
    private String UUID;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUUID() {
        return UUID;
    }
}
