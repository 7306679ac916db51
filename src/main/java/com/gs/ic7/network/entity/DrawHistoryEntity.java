/*
 * Holds one draw history row as four strings, and only the jackpot getter changes its value on the
 * way out.
 */
package com.gs.ic7.network.entity;

import android.text.TextUtils;

public class DrawHistoryEntity {
    private String drawDetail;
    private String drawNum;
    private String jackpot;
    private String period;

    public String getDrawDetail() {
        return drawDetail;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getJackpot() {
        // TextUtils.isEmpty is true for null or an empty string, and those are returned unchanged.
        // Otherwise every ".00" substring is removed, so "1500.00" becomes "1500" while "1500.50"
        // stays as is. The field itself keeps the raw text.
        if (!TextUtils.isEmpty(jackpot)) {
            return jackpot.replace(".00","");
        } else {
            return jackpot;
        }
    }

    public String getPeriod() {
        return period;
    }

    public void setDrawDetail(String drawDetail) {
        this.drawDetail = drawDetail;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
