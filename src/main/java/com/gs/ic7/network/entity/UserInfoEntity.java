/*
 * Holds one user's account snapshot as plain mutable data: the outer object carries a message
 * count plus seven references, one to each nested static class, and each nested class carries its
 * own fields behind matching getters and setters. No method computes or checks anything, since
 * every accessor reads or writes exactly one field, so a value comes back exactly as it was last
 * set. Reference fields stay null and primitive fields stay at zero or false until their setter
 * runs. No setter depends on another having run first, so the parts can be filled in any order.
 */
package com.gs.ic7.network.entity;

import java.util.List;

/**
 * The nested types are static, so a part such as new UserInfoEntity.VipInfoBean() can be built and
 * filled on its own, without an enclosing UserInfoEntity, and then attached through the matching
 * setter.
 */
public class UserInfoEntity {

    /**
     * Null until setAssetsInfoMap is called, so anything reading balances through getAssetsInfoMap
     * must handle a missing part.
     */
    private AssetsInfoMapBean assetsInfoMap;
    /**
     * A primitive int, so a value that was never set and a real count of zero both read as 0.
     */
    private int msgNumber;
    private OfferNumberMapBean offerNumberMap;
    /**
     * Like the other part references, this stays null until its setter runs; nothing here builds a
     * default instance.
     */
    private ServerInfoBean serverInfo;
    private UserCheckInBean userCheckIn;
    private UserCountInfoBean userCountInfo;
    private UserInfoBean userInfo;
    private VipInfoBean vipInfo;

    /**
     * Returns the stored instance itself, so a change made on the result, for example
     * setMainBalance on the returned bean, is seen by every later caller of this getter.
     */
    public AssetsInfoMapBean getAssetsInfoMap() {
        return assetsInfoMap;
    }
    public int getMsgNumber() {
        return msgNumber;
    }

    public OfferNumberMapBean getOfferNumberMap() {
        return offerNumberMap;
    }

    public ServerInfoBean getServerInfo() {
        return serverInfo;
    }

    public UserCheckInBean getUserCheckIn() {
        return userCheckIn;
    }

    public UserCountInfoBean getUserCountInfo() {
        return userCountInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    /**
     * Stores the reference as given, null included; no copy is taken, so the caller and this
     * entity share the same bean afterwards.
     */
    public void setAssetsInfoMap(AssetsInfoMapBean assetsInfoMap) {
        this.assetsInfoMap = assetsInfoMap;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    public void setOfferNumberMap(OfferNumberMapBean offerNumberMap) {
        this.offerNumberMap = offerNumberMap;
    }

    public void setServerInfo(ServerInfoBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setUserCheckIn(UserCheckInBean userCheckIn) {
        this.userCheckIn = userCheckIn;
    }

    public void setUserCountInfo(UserCountInfoBean userCountInfo) {
        this.userCountInfo = userCountInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Balance figures for the account plus a per-game list. Every amount is a double, and nothing
     * here relates one amount to another, so no total is checked against the sum of the
     * gameAccountList entries.
     */
    public static class AssetsInfoMapBean {

        // Holds the capitalised "AvailBalance" key, separate from "availBalance"
        private double AvailBalance;
        private double accountBalance;
        /**
         * Read and written by getAvailBalance and setAvailBalance, never by the accessors ending
         * in 1.
         */
        private double availBalance;
        /**
         * Null until set, and an empty list stays distinct from null; the getter returns this same
         * list, so adding to or removing from its result changes what is stored.
         */
        private List<GameAccountListBean> gameAccountList;
        private double mainBalance;

        public double getAccountBalance() {
            return accountBalance;
        }

        /**
         * Reads only the lowercase field; a value set through setAvailBalance1 does not show up
         * here.
         */
        public double getAvailBalance() {
            return availBalance;
        }

        /**
         * The suffix 1 keeps this accessor apart from getAvailBalance, which the lowercase field
         * already uses. For example, after setAvailBalance(5.0) and setAvailBalance1(7.5), this
         * returns 7.5 and getAvailBalance returns 5.0.
         */
        public double getAvailBalance1() {
            return AvailBalance;
        }

        public List<GameAccountListBean> getGameAccountList() {
            return gameAccountList;
        }

        public double getMainBalance() {
            return mainBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAvailBalance(double availBalance) {
            this.availBalance = availBalance;
        }

        /**
         * Although the parameter is named availBalance, the assignment goes through
         * this.AvailBalance, so only the capitalised field changes.
         */
        public void setAvailBalance1(double availBalance) {
            this.AvailBalance = availBalance;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list are visible through getGameAccountList.
         */
        public void setGameAccountList(List<GameAccountListBean> gameAccountList) {
            this.gameAccountList = gameAccountList;
        }

        public void setMainBalance(double mainBalance) {
            this.mainBalance = mainBalance;
        }

        /**
         * One entry of gameAccountList, holding a code, a name and an amount. Nothing here checks
         * that codes are unique, so two entries with the same code are kept as separate items.
         */
        public static class GameAccountListBean {
            private String code;
            /**
             * A primitive double, so an entry whose amount was never set reports 0.0.
             */
            private double money;
            private String name;

            public String getCode() {
                return code;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Four independent int counters. No method keeps them in step, so for example receivedNumber
     * is neither derived from nor bounded by applyingNumber or processingNumber; each one defaults
     * to 0.
     */
    public static class OfferNumberMapBean {

        private int applyingNumber;
        private int processingNumber;
        private int receivedNumber;
        private int waitReceiveNumber;

        public int getApplyingNumber() {
            return applyingNumber;
        }

        public int getProcessingNumber() {
            return processingNumber;
        }

        public int getReceivedNumber() {
            return receivedNumber;
        }

        public int getWaitReceiveNumber() {
            return waitReceiveNumber;
        }

        /**
         * Accepts any int, negative values included; no range check is made here or in the other
         * three setters.
         */
        public void setApplyingNumber(int applyingNumber) {
            this.applyingNumber = applyingNumber;
        }

        public void setProcessingNumber(int processingNumber) {
            this.processingNumber = processingNumber;
        }

        public void setReceivedNumber(int receivedNumber) {
            this.receivedNumber = receivedNumber;
        }

        public void setWaitReceiveNumber(int waitReceiveNumber) {
            this.waitReceiveNumber = waitReceiveNumber;
        }
    }

    /**
     * Two domain strings and a numeric withdrawMethod, stored exactly as supplied; no format check
     * is applied to the domains, so an empty or malformed string is kept unchanged.
     */
    public static class ServerInfoBean {

        private String ftpDomain;
        private String payDomain;
        /**
         * The meanings of the individual int values are not defined in this class; an unset value
         * reads as 0.
         */
        private int withdrawMethod;

        public String getFtpDomain() {
            return ftpDomain;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public int getWithdrawMethod() {
            return withdrawMethod;
        }

        public void setFtpDomain(String ftpDomain) {
            this.ftpDomain = ftpDomain;
        }

        public void setPayDomain(String payDomain) {
            this.payDomain = payDomain;
        }

        public void setWithdrawMethod(int withdrawMethod) {
            this.withdrawMethod = withdrawMethod;
        }
    }

    /**
     * Holds three counters, checkCount, loopCheckCount and totalCheckCount, that the class never
     * compares or updates together; code that bumps one must set the others itself.
     */
    public static class UserCheckInBean {

        private int checkCount;
        /**
         * Stored as a long like the other time fields here, with no unit or time zone fixed by
         * this class; an unset value reads as 0.
         */
        private long checkDate;
        /**
         * Null when not set, unlike the numeric fields beside it, which fall back to zero.
         */
        private String createAdmin;
        private long createTime;
        private int id;
        private int loopCheckCount;
        private int totalCheckCount;
        private String updateAdmin;
        private long updateTime;
        /**
         * Nothing here ties this value to UserInfoBean's id or to UserCountInfoBean's userId, so
         * keeping them equal is up to the code that fills them.
         */
        private int userId;

        public int getCheckCount() {
            return checkCount;
        }

        public long getCheckDate() {
            return checkDate;
        }

        public String getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLoopCheckCount() {
            return loopCheckCount;
        }

        public int getTotalCheckCount() {
            return totalCheckCount;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        public void setCreateAdmin(String createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLoopCheckCount(int loopCheckCount) {
            this.loopCheckCount = loopCheckCount;
        }

        public void setTotalCheckCount(int totalCheckCount) {
            this.totalCheckCount = totalCheckCount;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Mixes typed aggregates with two Object fields, createAdmin and lastWithdrawTime, whose
     * runtime type is whatever was passed to their setters; callers must test with instanceof
     * before casting.
     */
    public static class UserCountInfoBean {

        private int bonusCount;
        /**
         * Typed Object here but String in UserCheckInBean and VipInfoBean, so the same name does
         * not imply the same type across parts.
         */
        private Object createAdmin;
        private long createTime;
        private int depositCount;
        /**
         * The first deposit is held in three separate fields (this amount, firstDepositFlag and
         * firstDepositTime) that no method keeps consistent with each other.
         */
        private double firstDeposit;
        private int firstDepositFlag;
        private long firstDepositTime;
        /**
         * Exposed through isHasDeposit rather than getHasDeposit, following the is-prefix rule for
         * primitive booleans. It is not tied to depositCount or firstDepositFlag, so all three can
         * disagree.
         */
        private boolean hasDeposit;
        /**
         * An int rather than a boolean, so any value can be stored and no conversion to true or
         * false is done here.
         */
        private int hasReport;
        private int id;
        private long lastBonusTime;
        private long lastDepositTime;
        private long lastLoginTime;
        /**
         * Unlike lastBonusTime, lastDepositTime and lastLoginTime, which are long, this is an
         * Object, so it can be null; a caller wanting a number must check the type and cast.
         */
        private Object lastWithdrawTime;
        private int loginCount;
        /**
         * The total fields are plain doubles with no link to the count fields; for example,
         * totalDeposit is not recomputed when depositCount changes.
         */
        private double totalBetFlow;
        private double totalBonus;
        private double totalDeposit;
        private double totalWithdraw;
        private String updateAdmin;
        private long updateTime;
        private String userAccount;
        private int userId;
        private int withdrawCount;

        public int getBonusCount() {
            return bonusCount;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDepositCount() {
            return depositCount;
        }

        public double getFirstDeposit() {
            return firstDeposit;
        }

        public int getFirstDepositFlag() {
            return firstDepositFlag;
        }

        public long getFirstDepositTime() {
            return firstDepositTime;
        }

        public int getHasReport() {
            return hasReport;
        }

        public int getId() {
            return id;
        }

        public long getLastBonusTime() {
            return lastBonusTime;
        }

        public long getLastDepositTime() {
            return lastDepositTime;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        /**
         * Returns the stored Object unchanged, null included; no conversion to a number is done.
         */
        public Object getLastWithdrawTime() {
            return lastWithdrawTime;
        }

        public int getLoginCount() {
            return loginCount;
        }

        public double getTotalBetFlow() {
            return totalBetFlow;
        }

        public double getTotalBonus() {
            return totalBonus;
        }

        public double getTotalDeposit() {
            return totalDeposit;
        }

        public double getTotalWithdraw() {
            return totalWithdraw;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithdrawCount() {
            return withdrawCount;
        }

        /**
         * Returns false both when the flag was set false and when it was never set.
         */
        public boolean isHasDeposit() {
            return hasDeposit;
        }

        public void setBonusCount(int bonusCount) {
            this.bonusCount = bonusCount;
        }

        /**
         * Any object is accepted, so a later caller may receive a type different from the one
         * another part uses for the same name.
         */
        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDepositCount(int depositCount) {
            this.depositCount = depositCount;
        }

        public void setFirstDeposit(double firstDeposit) {
            this.firstDeposit = firstDeposit;
        }

        public void setFirstDepositFlag(int firstDepositFlag) {
            this.firstDepositFlag = firstDepositFlag;
        }

        public void setFirstDepositTime(long firstDepositTime) {
            this.firstDepositTime = firstDepositTime;
        }

        public void setHasDeposit(boolean hasDeposit) {
            this.hasDeposit = hasDeposit;
        }

        public void setHasReport(int hasReport) {
            this.hasReport = hasReport;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastBonusTime(long lastBonusTime) {
            this.lastBonusTime = lastBonusTime;
        }

        public void setLastDepositTime(long lastDepositTime) {
            this.lastDepositTime = lastDepositTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        /**
         * Accepts any Object, null included, and stores it without conversion.
         */
        public void setLastWithdrawTime(Object lastWithdrawTime) {
            this.lastWithdrawTime = lastWithdrawTime;
        }

        public void setLoginCount(int loginCount) {
            this.loginCount = loginCount;
        }

        public void setTotalBetFlow(double totalBetFlow) {
            this.totalBetFlow = totalBetFlow;
        }

        public void setTotalBonus(double totalBonus) {
            this.totalBonus = totalBonus;
        }

        public void setTotalDeposit(double totalDeposit) {
            this.totalDeposit = totalDeposit;
        }

        public void setTotalWithdraw(double totalWithdraw) {
            this.totalWithdraw = totalWithdraw;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithdrawCount(int withdrawCount) {
            this.withdrawCount = withdrawCount;
        }
    }

    /**
     * Profile and registration data, with a separate flag for each of app, email, mobile, name and
     * withdraw password, kept apart from the value it refers to. Setting email does not change
     * emailValid, and the reverse is also true.
     */
    public static class UserInfoBean {

        private String accountType;
        /**
         * The address, addressValid, idNumber, secretKey and createAdmin fields are typed Object,
         * so their getters return whatever was stored and callers must check the type before
         * casting.
         */
        private Object address;
        /**
         * Unlike the other validity flags, which are primitive booleans defaulting to false, this
         * one is an Object and defaults to null.
         */
        private Object addressValid;
        private String agentAccount;
        private int agentId;
        private boolean appValid;
        /**
         * A primitive long even though its accessors use Long, so it can never hold null and an
         * unset birthday reads as 0.
         */
        private long birthday;
        private Object createAdmin;
        private long createTime;
        private String email;
        private boolean emailValid;
        private String gender;
        private String iconLink;
        private int id;
        private Object idNumber;
        /**
         * Independent of VipInfoBean's vipLevel; nothing in this class keeps the two equal.
         */
        private int level;
        private long levelExpired;
        private long levelStart;
        private String mobileArea;
        private String mobilePhone;
        private String mobileRegion;
        private boolean mobileValid;
        private String name;
        private boolean nameValid;
        private String nickName;
        /**
         * Held as a plain String and returned unchanged by getPassword; the same applies to
         * withdrawPassword, whose flag withdrawPasswordValid is set separately.
         */
        private String password;
        private String qq;
        private String regDomain;
        private String regIp;
        private String regType;
        private int riskLevel;
        private Object secretKey;
        private String sourceCode;
        private String status;
        private String updateAdmin;
        private long updateTime;
        private String userAccount;
        private String withdrawPassword;
        private boolean withdrawPasswordValid;

        public String getAccountType() {
            return accountType;
        }

        public Object getAddress() {
            return address;
        }

        public Object getAddressValid() {
            return addressValid;
        }

        public String getAgentAccount() {
            return agentAccount;
        }

        public int getAgentId() {
            return agentId;
        }

        /**
         * Declared to return Long although the field is a primitive long, so the value is boxed on
         * each call and the result is never null.
         */
        public Long getBirthday() {
            return birthday;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getIconLink() {
            return iconLink;
        }

        public int getId() {
            return id;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public int getLevel() {
            return level;
        }

        public long getLevelExpired() {
            return levelExpired;
        }

        public long getLevelStart() {
            return levelStart;
        }

        public String getMobileArea() {
            return mobileArea;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getMobileRegion() {
            return mobileRegion;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getQq() {
            return qq;
        }

        public String getRegDomain() {
            return regDomain;
        }

        public String getRegIp() {
            return regIp;
        }

        public String getRegType() {
            return regType;
        }

        public int getRiskLevel() {
            return riskLevel;
        }

        public Object getSecretKey() {
            return secretKey;
        }

        public String getSourceCode() {
            return sourceCode;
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

        public String getUserAccount() {
            return userAccount;
        }

        public String getWithdrawPassword() {
            return withdrawPassword;
        }

        /**
         * Boolean flags use the is prefix for reading and set for writing, so each flag pairs isX
         * with setX rather than getX.
         */
        public boolean isAppValid() {
            return appValid;
        }

        public boolean isEmailValid() {
            return emailValid;
        }

        public boolean isMobileValid() {
            return mobileValid;
        }

        public boolean isNameValid() {
            return nameValid;
        }

        public boolean isWithdrawPasswordValid() {
            return withdrawPasswordValid;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        /**
         * Takes an Object, not a boolean, so true, a string or null are all stored as given.
         */
        public void setAddressValid(Object addressValid) {
            this.addressValid = addressValid;
        }

        public void setAgentAccount(String agentAccount) {
            this.agentAccount = agentAccount;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAppValid(boolean appValid) {
            this.appValid = appValid;
        }

        /**
         * Unboxes its Long argument into the primitive field, so passing null throws a
         * NullPointerException instead of clearing the value; passing 0L restores the unset
         * reading.
         */
        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailValid(boolean emailValid) {
            this.emailValid = emailValid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIconLink(String iconLink) {
            this.iconLink = iconLink;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelExpired(long levelExpired) {
            this.levelExpired = levelExpired;
        }

        public void setLevelStart(long levelStart) {
            this.levelStart = levelStart;
        }

        public void setMobileArea(String mobileArea) {
            this.mobileArea = mobileArea;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setMobileRegion(String mobileRegion) {
            this.mobileRegion = mobileRegion;
        }

        public void setMobileValid(boolean mobileValid) {
            this.mobileValid = mobileValid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameValid(boolean nameValid) {
            this.nameValid = nameValid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRegDomain(String regDomain) {
            this.regDomain = regDomain;
        }

        public void setRegIp(String regIp) {
            this.regIp = regIp;
        }

        public void setRegType(String regType) {
            this.regType = regType;
        }

        /**
         * Accepts any int; no bounds are enforced on the risk level here.
         */
        public void setRiskLevel(int riskLevel) {
            this.riskLevel = riskLevel;
        }

        /**
         * Stores the Object as given, with no copying or conversion.
         */
        public void setSecretKey(Object secretKey) {
            this.secretKey = secretKey;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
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

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setWithdrawPassword(String withdrawPassword) {
            this.withdrawPassword = withdrawPassword;
        }

        public void setWithdrawPasswordValid(boolean withdrawPasswordValid) {
            this.withdrawPasswordValid = withdrawPasswordValid;
        }
    }

    /**
     * Describes a VIP tier with two parallel sets of amounts, the continue fields and the up
     * fields, each giving a betflow, a deposit and a points value, plus a type string per set
     * (continueType and levelUpType). No method here compares these amounts with the totals in
     * UserCountInfoBean.
     */
    public static class VipInfoBean {

        private double continueBetflow;
        private double continueDeposit;
        /**
         * Points are whole numbers (int), while the betflow and deposit figures beside them are
         * doubles.
         */
        private int continuePoints;
        private String continueType;
        private String createAdmin;
        private long createTime;
        private int id;
        private String levelUpType;
        private double upBetflow;
        private double upDeposit;
        private int upPoints;
        private String updateAdmin;
        private long updateTime;
        /**
         * Together with vipStatus and the two type fields, a free-form String; no allowed values
         * are enforced here.
         */
        private String validType;
        /**
         * Separate from UserInfoBean's level; nothing here keeps the two in step.
         */
        private int vipLevel;
        private String vipName;
        private String vipStatus;

        public double getContinueBetflow() {
            return continueBetflow;
        }

        public double getContinueDeposit() {
            return continueDeposit;
        }

        public int getContinuePoints() {
            return continuePoints;
        }

        public String getContinueType() {
            return continueType;
        }

        public String getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLevelUpType() {
            return levelUpType;
        }

        public double getUpBetflow() {
            return upBetflow;
        }

        public double getUpDeposit() {
            return upDeposit;
        }

        public int getUpPoints() {
            return upPoints;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getValidType() {
            return validType;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setContinueBetflow(double continueBetflow) {
            this.continueBetflow = continueBetflow;
        }

        public void setContinueDeposit(double continueDeposit) {
            this.continueDeposit = continueDeposit;
        }

        public void setContinuePoints(int continuePoints) {
            this.continuePoints = continuePoints;
        }

        public void setContinueType(String continueType) {
            this.continueType = continueType;
        }

        public void setCreateAdmin(String createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevelUpType(String levelUpType) {
            this.levelUpType = levelUpType;
        }

        public void setUpBetflow(double upBetflow) {
            this.upBetflow = upBetflow;
        }

        public void setUpDeposit(double upDeposit) {
            this.upDeposit = upDeposit;
        }

        public void setUpPoints(int upPoints) {
            this.upPoints = upPoints;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setValidType(String validType) {
            this.validType = validType;
        }

        /**
         * Accepts any int, so no ordering or range between tiers is checked.
         */
        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }
    }
}
