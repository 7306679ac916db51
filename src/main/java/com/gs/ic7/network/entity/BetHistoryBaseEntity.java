/*
 * Pairs summary totals with one page of detail rows typed as ListBaseEntity of
 * BetHistoryDetailEntity. Totals and page are set independently; nothing here sums the rows into
 * the totals.
 */
package com.gs.ic7.network.entity;

import com.gs.ic7.network.base.ListBaseEntity;

public class BetHistoryBaseEntity {

    private double totalBetflow;
    private double totalBetAmount;
    private double totalResultAmount;
    private int totalCount;
    //list 信息
    private ListBaseEntity<BetHistoryDetailEntity> pageInfo;

    public ListBaseEntity<BetHistoryDetailEntity> getPageInfo() {
        return pageInfo;
    }

    public double getTotalBetAmount() {
        return totalBetAmount;
    }

    public double getTotalBetflow() {
        return totalBetflow;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalResultAmount() {
        return totalResultAmount;
    }

    public void setPageInfo(ListBaseEntity<BetHistoryDetailEntity> pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * The total setters take an int, which Java widens to the double field, so values set through
     * them have no fraction: setTotalBetAmount(12) stores 12.0.
     */
    public void setTotalBetAmount(int totalBetAmount) {
        this.totalBetAmount = totalBetAmount;
    }

    public void setTotalBetflow(int totalBetflow) {
        this.totalBetflow = totalBetflow;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalResultAmount(int totalResultAmount) {
        this.totalResultAmount = totalResultAmount;
    }
}
