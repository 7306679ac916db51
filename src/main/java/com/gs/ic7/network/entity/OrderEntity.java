/*
 * Groups a list of CountBean order rows under one month label, each property stored and returned
 * unchanged through getters and setters. The outer month is a String, while each CountBean carries
 * its own int month and int year. Nothing here checks that the rows match the outer label. count
 * is null until setCount is called, and getCount returns the same list instance that was set, so
 * edits through it change this entity.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class OrderEntity {

    private String month;
    private List<CountBean> count;

    public List<CountBean> getCount() {
        return count;
    }

    public String getMonth() {
        return month;
    }

    public void setCount(List<CountBean> count) {
        this.count = count;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * One order row. It is a static nested class, so it can be created without an OrderEntity
     * instance.
     */
    public static class CountBean {

        /**
         * amount is a double and orderTime a long, both stored as given with no sign or range
         * check. Unset, they read as 0.0 and 0.
         */
        private double amount;
        private String assetsBalanceLogId;
        private int month;
        private String orderName;
        private long orderTime;
        /**
         * payType and userId are ints defaulting to 0, so an unset value reads the same as a
         * stored 0.
         */
        private int payType;
        private String status;
        private String transNo;
        private String userAccount;
        private int userId;
        private int year;

        public double getAmount() {
            return amount;
        }

        public String getAssetsBalanceLogId() {
            return assetsBalanceLogId;
        }

        public int getMonth() {
            return month;
        }

        public String getOrderName() {
            return orderName;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getStatus() {
            return status;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public int getUserId() {
            return userId;
        }

        public int getYear() {
            return year;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAssetsBalanceLogId(String assetsBalanceLogId) {
            this.assetsBalanceLogId = assetsBalanceLogId;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
