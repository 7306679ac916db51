/*
 * Describes one deposit payment channel as a set of mutable properties. These cover receiving bank
 * details, channel and gateway codes, deposit limits, fixed-amount options, display ordering,
 * remarks in several forms, status and admin audit fields. Each private field has a getter and a
 * setter that only read or assign it, with no validation or derived values. Rules such as limits,
 * ordering or which remark to show are therefore applied by callers. Reference fields start as
 * null and numeric fields as zero until set.
 */
package com.gs.ic7.network.entity;

public class DepositInfoEntity {
    private String amountType;
    /**
     * The fields typed Object (archive, byHttp, deviceType, devicetype, forwardUrl, h5ForwardUrl,
     * isBanklist, jumpUrl, online, remarkIn) accept any value. Readers must test the runtime type
     * before casting, and these fields stay null when never set.
     */
    private Object archive;
    private String bankAccount;
    private String bankAddr;
    private String bankName;
    private String bankNumber;
    private Object byHttp;
    private String channelCode;
    private String createAdmin;
    private long createTime;
    private int depositClaim;
    /**
     * depositMax and depositMin are doubles with no check that min is at most max or that either
     * is positive, and both default to 0.0. As binary floating point, a value such as 0.1 is not
     * stored exactly, so exact equality tests on these limits can fail.
     */
    private double depositMax;
    private double depositMin;
    /**
     * deviceType and devicetype differ only in letter case, and Java treats them as two separate
     * fields with separate accessors. Setting one leaves the other unchanged.
     */
    private Object deviceType;
    private Object devicetype;
    /**
     * displaySort is a plain int. Any ordering by it happens outside this class, and entries that
     * never had it set read 0.
     */
    private int displaySort;
    /**
     * fixedAmountList is a single string, not a collection. Splitting it into individual amounts
     * is left to the reader, and its content is not linked to hasFixedAmount here.
     */
    private String fixedAmountList;
    private Object forwardUrl;
    private Object h5ForwardUrl;
    /**
     * hasFixedAmount and depositClaim are ints rather than booleans, so any value is accepted and
     * no value is given a meaning here. Unset, they read 0.
     */
    private int hasFixedAmount;
    private int id;
    private Object isBanklist;
    private Object jumpUrl;
    /**
     * multipleChoiceUseLevel is text while useLevel is an int. They are stored independently, and
     * no conversion happens between them.
     */
    private String multipleChoiceUseLevel;
    private Object online;
    private String payComponent;
    private String payDesc;
    private String payGate;
    private String payName;
    private String payType;
    /**
     * probability is an int with no range enforced, and it reads 0 when unset.
     */
    private int probability;
    private String qrCode;
    /**
     * remark, remarkEn and remarkImg are strings while remarkIn is an Object. Each is stored and
     * returned on its own, with no fallback from one to another when a value is null.
     */
    private String remark;
    private String remarkEn;
    private String remarkImg;
    private Object remarkIn;
    private String status;
    private String updateAdmin;
    private long updateTime;
    private int useLevel;
    private String viewName;


    public String getAmountType() {
        return amountType;
    }

    public Object getArchive() {
        return archive;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAddr() {
        return bankAddr;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public Object getByHttp() {
        return byHttp;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDepositClaim() {
        return depositClaim;
    }

    /**
     * Returns the stored upper limit exactly as set, with no rounding.
     */
    public double getDepositMax() {
        return depositMax;
    }

    /**
     * Returns the stored lower limit exactly as set, and it is not compared against getDepositMax.
     */
    public double getDepositMin() {
        return depositMin;
    }

    public Object getDeviceType() {
        return deviceType;
    }

    public Object getDevicetype() {
        return devicetype;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public String getFixedAmountList() {
        return fixedAmountList;
    }

    public Object getForwardUrl() {
        return forwardUrl;
    }

    public Object getH5ForwardUrl() {
        return h5ForwardUrl;
    }

    public int getHasFixedAmount() {
        return hasFixedAmount;
    }

    public int getId() {
        return id;
    }

    public Object getIsBanklist() {
        return isBanklist;
    }

    public Object getJumpUrl() {
        return jumpUrl;
    }

    public String getMultipleChoiceUseLevel() {
        return multipleChoiceUseLevel;
    }

    public Object getOnline() {
        return online;
    }

    public String getPayComponent() {
        return payComponent;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayGate() {
        return payGate;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayType() {
        return payType;
    }

    public int getProbability() {
        return probability;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkEn() {
        return remarkEn;
    }

    public String getRemarkImg() {
        return remarkImg;
    }

    public Object getRemarkIn() {
        return remarkIn;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUseLevel() {
        return useLevel;
    }

    public String getViewName() {
        return viewName;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setArchive(Object archive) {
        this.archive = archive;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddr(String bankAddr) {
        this.bankAddr = bankAddr;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setByHttp(Object byHttp) {
        this.byHttp = byHttp;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDepositClaim(int depositClaim) {
        this.depositClaim = depositClaim;
    }

    public void setDepositMax(double depositMax) {
        this.depositMax = depositMax;
    }

    public void setDepositMin(double depositMin) {
        this.depositMin = depositMin;
    }

    /**
     * Assigns only deviceType; devicetype keeps its own value and changes only through
     * setDevicetype.
     */
    public void setDeviceType(Object deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Assigns only devicetype; deviceType is untouched.
     */
    public void setDevicetype(Object devicetype) {
        this.devicetype = devicetype;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public void setFixedAmountList(String fixedAmountList) {
        this.fixedAmountList = fixedAmountList;
    }

    public void setForwardUrl(Object forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setH5ForwardUrl(Object h5ForwardUrl) {
        this.h5ForwardUrl = h5ForwardUrl;
    }

    public void setHasFixedAmount(int hasFixedAmount) {
        this.hasFixedAmount = hasFixedAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBanklist(Object isBanklist) {
        this.isBanklist = isBanklist;
    }

    public void setJumpUrl(Object jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMultipleChoiceUseLevel(String multipleChoiceUseLevel) {
        this.multipleChoiceUseLevel = multipleChoiceUseLevel;
    }

    public void setOnline(Object online) {
        this.online = online;
    }

    public void setPayComponent(String payComponent) {
        this.payComponent = payComponent;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPayGate(String payGate) {
        this.payGate = payGate;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Accepts any int, including negative values.
     */
    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkEn(String remarkEn) {
        this.remarkEn = remarkEn;
    }

    public void setRemarkImg(String remarkImg) {
        this.remarkImg = remarkImg;
    }

    public void setRemarkIn(Object remarkIn) {
        this.remarkIn = remarkIn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseLevel(int useLevel) {
        this.useLevel = useLevel;
    }

    /**
     * viewName is stored as given, and no fallback to payName is applied when it is null or empty.
     */
    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
