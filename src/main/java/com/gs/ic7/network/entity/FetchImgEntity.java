/*
 * Describes one image entry: its link, click-through link and remark, code, name, sort order,
 * status and admin audit fields. These are exposed through plain getters and setters with no
 * logic. Implementing Serializable lets instances be written and read with Java object
 * serialization, and every field is a String, int or long.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping members changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
public class FetchImgEntity implements Serializable {
    private String clickLinkRemark;
    private String createAdmin;
    private long createTime;
    private int id;
    /**
     * imgClickLink and imgLink are independent strings, and nothing here checks that either is
     * non-empty or a well-formed URL.
     */
    private String imgClickLink;
    private String imgCode;
    private String imgLink;
    private String imgName;
    private String remark;
    /**
     * sort is an int that defaults to 0, so an entry without a sort value is indistinguishable
     * from one explicitly set to 0 when callers order by it.
     */
    private int sort;
    private String status;
    private String updateAdmin;
    private long updateTime;

    public String getClickLinkRemark() {
        return clickLinkRemark;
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

    public String getImgClickLink() {
        return imgClickLink;
    }

    public String getImgCode() {
        return imgCode;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getImgName() {
        return imgName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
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

    public void setClickLinkRemark(String clickLinkRemark) {
        this.clickLinkRemark = clickLinkRemark;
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

    public void setImgClickLink(String imgClickLink) {
        this.imgClickLink = imgClickLink;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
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
}
