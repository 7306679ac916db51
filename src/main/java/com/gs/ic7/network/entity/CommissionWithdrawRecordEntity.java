/*
 * Holds one transaction record as private fields, each with a getter and setter that copy the
 * value in or out unchanged. amount and afterAmount are separate doubles, and nothing here checks
 * that one follows from the other. Several fields are typed Object and keep whatever was assigned,
 * often null, so readers test the type before using them.
 */
package com.gs.ic7.network.entity;

public class CommissionWithdrawRecordEntity {
    private double afterAmount;
    private Object agentAccount;
    private double amount;
    private Object createAdmin;
    /**
     * createTime is a long, 0 until set, whereas updateTime is Object and may be null or another
     * type.
     */
    private long createTime;
    private Object displayType;
    private int id;
    private Object remark;
    private String transDetail;
    /**
     * transIo is an int, 0 until set, so an unset record cannot be told apart from one set to 0.
     */
    private int transIo;
    /**
     * transNo is Object while transType and transDetail are String, so it cannot be used as text
     * without a check.
     */
    private Object transNo;
    private String transType;
    private Object updateAdmin;
    private Object updateTime;
    private String userAccount;
    private int userId;

    public double getAfterAmount() {
        return afterAmount;
    }

    public Object getAgentAccount() {
        return agentAccount;
    }

    public double getAmount() {
        return amount;
    }

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getDisplayType() {
        return displayType;
    }

    public int getId() {
        return id;
    }

    public Object getRemark() {
        return remark;
    }

    public String getTransDetail() {
        return transDetail;
    }

    public int getTransIo() {
        return transIo;
    }

    public Object getTransNo() {
        return transNo;
    }

    public String getTransType() {
        return transType;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Money setters store doubles unrounded, e.g. 0.1 + 0.2 arrives as 0.30000000000000004 if
     * summed before the call.
     */
    public void setAfterAmount(double afterAmount) {
        this.afterAmount = afterAmount;
    }

    public void setAgentAccount(Object agentAccount) {
        this.agentAccount = agentAccount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayType(Object displayType) {
        this.displayType = displayType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setTransDetail(String transDetail) {
        this.transDetail = transDetail;
    }

    public void setTransIo(int transIo) {
        this.transIo = transIo;
    }

    public void setTransNo(Object transNo) {
        this.transNo = transNo;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
