/*
 * Carries a deposit receipt in two parts: a language string and one nested OrderBean that holds
 * the order itself. The order covers amount, order number and status, payer and bank details,
 * payment channel and codes, and admin and time fields. Reading order data goes through getOrder()
 * first and then the nested getters, and getOrder() returns null until setOrder has been called.
 * Every accessor in both classes reads or assigns a single field, with no checks or conversions.
 */
package com.gs.ic7.network.entity;

public class DepositReceiptEntity {
    private String lang;
    /**
     * order is null until setOrder runs, so a chained getOrder().getX() call throws
     * NullPointerException unless the caller guards for that.
     */
    private OrderBean order;


    public String getLang() {
        return lang;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Stores the given OrderBean reference itself, so later changes made through the caller's
     * reference are also seen through getOrder().
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Declared static, so an OrderBean can be created without an enclosing DepositReceiptEntity
     * and does not hold a reference to one.
     */
    public static class OrderBean{
        /**
         * approveAdmin and approveDate are typed Object, so their runtime type depends on whoever
         * sets them. Both are null until set.
         */
        private Object approveAdmin;
        private Object approveDate;
        private String bankAccount;
        private Object bankAddr;
        private String bankCode;
        private Object bankName;
        private String channelCode;
        private String channelType;
        private String createAdmin;
        /**
         * createTime is a long that reads 0 when unset, whereas updateTime, successTime and
         * approveDate are Objects that read null. The two kinds of time field therefore need
         * different "not set" checks.
         */
        private long createTime;
        private Object deviceSource;
        private int id;
        /**
         * orderAmount is a double, so values with fractional parts may not be exact. Formatting or
         * rounding for display is left to callers.
         */
        private double orderAmount;
        private String orderNo;
        /**
         * orderStatus is free text, and no allowed values are defined here.
         */
        private String orderStatus;
        private String payCode;
        /**
         * payId, like id and userId, is an int primitive that reads 0 when unset and can never be
         * null.
         */
        private int payId;
        private String payName;
        private String payType;
        private String payerBank;
        private String payerName;
        private String platformCode;
        /**
         * qrCode here is typed Object, unlike the String qrCode in DepositInfoEntity, so values
         * cannot be passed between the two without a cast or conversion.
         */
        private Object qrCode;
        private String realName;
        private Object remark;
        private String remarkImg;
        private Object successTime;
        private Object sysNo;
        private Object updateAdmin;
        private Object updateTime;
        private String userAccount;
        private int userId;
        /**
         * utr is stored as a plain string with no format or length check.
         */
        private String utr;


        public Object getApproveAdmin() {
            return approveAdmin;
        }

        public Object getApproveDate() {
            return approveDate;
        }

        public String getBankAccount() {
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

        public Object getDeviceSource() {
            return deviceSource;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw double with no rounding.
         */
        public double getOrderAmount() {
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

        public String getPayerBank() {
            return payerBank;
        }

        public String getPayerName() {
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

        public String getRemarkImg() {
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

        public String getUtr() {
            return utr;
        }

        public void setApproveAdmin(Object approveAdmin) {
            this.approveAdmin = approveAdmin;
        }

        public void setApproveDate(Object approveDate) {
            this.approveDate = approveDate;
        }

        public void setBankAccount(String bankAccount) {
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

        public void setDeviceSource(Object deviceSource) {
            this.deviceSource = deviceSource;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accepts any double, including zero, negative and NaN values.
         */
        public void setOrderAmount(double orderAmount) {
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

        public void setPayerBank(String payerBank) {
            this.payerBank = payerBank;
        }

        public void setPayerName(String payerName) {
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

        public void setRemarkImg(String remarkImg) {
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
         * Accepts any object for updateTime, so its type need not match the long used for
         * createTime.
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

        public void setUtr(String utr) {
            this.utr = utr;
        }
    }
}
