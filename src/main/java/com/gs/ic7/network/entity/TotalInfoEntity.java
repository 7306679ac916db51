/*
 * Two whole-number counts: a total and the number that are new today.
 */
package com.gs.ic7.network.entity;

public class TotalInfoEntity {
    private int totalCount;
    private int todayNew;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTodayNew() {
        return todayNew;
    }
}
