/*
 * Holds one record as a plain mutable bean of thirty-three private fields. Each field has a get
 * method that returns it and a set method that stores its argument unchanged. No method checks,
 * converts or relates one field to another, and no call order is needed. A field read before its
 * setter runs returns the Java default: null for the Object and String fields, 0 for the int and
 * long ones.
 */
package com.gs.ic7.network.entity;

public class LatestEntity {
    /**
     * Fields typed Object accept a value of any class, so code reading them gets back a plain
     * Object and must check or cast it before use. A wrong cast fails only at run time, with
     * ClassCastException.
     */
    private Object approveAdmin;
    private Object approveDate;
    private Object bankAccount;
    private Object bankAddr;
    private String bankCode;
    private Object bankName;
    private String channelCode;
    private String channelType;
    private String createAdmin;
    /**
     * createTime is a primitive long, so it is never null and reads 0 until set. updateTime,
     * successTime and approveDate are Object and read null until set, so code comparing these
     * times has to handle both kinds.
     */
    private long createTime;
    private String deviceSource;
    /**
     * id, payId and userId are primitive ints, so an unset value reads 0 and cannot be told apart
     * from a real 0.
     */
    private int id;
    /**
     * The amount is kept as a String, so any sum or numeric comparison needs parsing first.
     * Compared as text, "9.5" sorts after "10.0" because '9' is greater than '1', even though 9.5
     * is the smaller amount.
     */
    private String orderAmount;
    private String orderNo;
    private String orderStatus;
    private String payCode;
    private int payId;
    private String payName;
    private String payType;
    private String payUrl;
    private Object payerBank;
    private Object payerName;
    private String platformCode;
    private Object qrCode;
    private String realName;
    private Object remark;
    private Object remarkImg;
    private Object successTime;
    private Object sysNo;
    private Object updateAdmin;
    private Object updateTime;
    private String userAccount;
    private int userId;

    /**
     * Getters return the stored reference itself, so a mutable object placed in an Object field is
     * shared between the caller that set it and every caller that reads it.
     */
    public Object getApproveAdmin() {
        return approveAdmin;
    }

    public Object getApproveDate() {
        return approveDate;
    }

    public Object getBankAccount() {
        return bankAccount;
    }

    public Object getBankAddr() {
        return bankAddr;
    }

    public String getBankCode() {
        return bankCode;
    }

    public Object getBankName() {
        return bankName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceSource() {
        return deviceSource;
    }

    public int getId() {
        return id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayCode() {
        return payCode;
    }

    public int getPayId() {
        return payId;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public Object getPayerBank() {
        return payerBank;
    }

    public Object getPayerName() {
        return payerName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public Object getQrCode() {
        return qrCode;
    }

    public String getRealName() {
        return realName;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getRemarkImg() {
        return remarkImg;
    }

    public Object getSuccessTime() {
        return successTime;
    }

    public Object getSysNo() {
        return sysNo;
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
     * Setters store their argument without checks. Passing null clears an Object or String field,
     * and nothing here stops an int or long field from being set to a negative number.
     */
    public void setApproveAdmin(Object approveAdmin) {
        this.approveAdmin = approveAdmin;
    }

    public void setApproveDate(Object approveDate) {
        this.approveDate = approveDate;
    }

    public void setBankAccount(Object bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddr(Object bankAddr) {
        this.bankAddr = bankAddr;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSource(String deviceSource) {
        this.deviceSource = deviceSource;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayerBank(Object payerBank) {
        this.payerBank = payerBank;
    }

    public void setPayerName(Object payerName) {
        this.payerName = payerName;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setQrCode(Object qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRemarkImg(Object remarkImg) {
        this.remarkImg = remarkImg;
    }

    public void setSuccessTime(Object successTime) {
        this.successTime = successTime;
    }

    public void setSysNo(Object sysNo) {
        this.sysNo = sysNo;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    /**
     * Accepts an object of any class, so updateTime may hold a different kind of value from the
     * long in createTime. Nothing in this class converts between them.
     */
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
