/*
 * Holds one bank card record as private fields, each with a getter and setter that read or write
 * the value unchanged. The class implements Serializable, so an instance can go through Java
 * serialization as long as every Object-typed field holds a serializable value or null. Text
 * fields start as null and numeric fields as 0 until set.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

public class BankCardEntity implements Serializable {

    private String bankAccount;
    /**
     * Declared as Object, so it keeps whatever was assigned with its own runtime type; readers
     * must check or cast it, and serialization throws NotSerializableException if it holds a
     * non-serializable value.
     */
    private Object bankAddr;
    private String bankCode;
    private String bankName;
    private String bankNumber;
    private Object bankPicUrl;
    private String createAdmin;
    /**
     * Long number, 0 until set; this class fixes no unit or epoch for it.
     */
    private long createTime;
    /**
     * id and userId are ints and read 0 when never set, so 0 cannot mark a missing value.
     */
    private int id;
    /**
     * Flags such as this one and status are kept as strings, so comparisons on them are text
     * comparisons.
     */
    private String isDelete;
    private String personname;
    private String status;
    private String subbank;
    private Object updateAdmin;
    /**
     * Unlike createTime, this time is typed Object, so it may hold a number, text or null
     * depending on what was assigned.
     */
    private Object updateTime;
    private String userAccount;
    private int userId;


    public String getBankAccount() {
        return bankAccount;
    }

    public Object getBankAddr() {
        return bankAddr;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public Object getBankPicUrl() {
        return bankPicUrl;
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

    public String getIsDelete() {
        return isDelete;
    }

    public String getPersonname() {
        return personname;
    }

    public String getStatus() {
        return status;
    }

    public String getSubbank() {
        return subbank;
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

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddr(Object bankAddr) {
        this.bankAddr = bankAddr;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankPicUrl(Object bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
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

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubbank(String subbank) {
        this.subbank = subbank;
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
