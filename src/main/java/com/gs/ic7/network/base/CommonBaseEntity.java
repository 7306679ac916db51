package com.gs.ic7.network.base;

/**
 * The envelope of every reply: a code, a message and the data of type T. ResponseParser decides from code and
 * data whether the call succeeded.
 */
public class CommonBaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
