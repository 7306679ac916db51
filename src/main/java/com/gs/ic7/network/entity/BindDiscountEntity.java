/*
 * Three public int fields, each 0 until assigned; no behaviour.
 */
package com.gs.ic7.network.entity;

public class BindDiscountEntity {

    public int status;
    public int type;
    public int viewOfferId;
}
