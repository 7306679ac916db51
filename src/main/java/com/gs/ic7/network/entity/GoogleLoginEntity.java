/*
 * A sign-in reply that carries a single uuid string.
 */
package com.gs.ic7.network.entity;

public class GoogleLoginEntity {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
