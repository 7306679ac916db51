/*
 * Describes one payment option as a set of mutable properties, each stored and returned unchanged
 * by its getter and setter pair with no validation. Flags such as disable, hot, mobile and pc are
 * Strings rather than booleans, so callers compare text and must handle null. Fields typed Object
 * accept any value, so their runtime type has to be checked before casting. The int fields id,
 * level, sort and userLevel read as 0 when never set.
 */
package com.gs.ic7.network.entity;

public class PayTypeEntity {

    private String background;
    /**
     * createAdmin, createTime, updateAdmin and updateTime are Object, so a time may be held as a
     * number, a string or null. Nothing here converts it.
     */
    private Object createAdmin;
    private Object createTime;
    private String disable;
    /**
     * forwardUrl is stored as given, with no format check.
     */
    private String forwardUrl;
    private String hot;
    private int id;
    /**
     * img and imgH5 are separate strings. Neither getter falls back to the other when one is null.
     */
    private String img;
    private String imgH5;
    private int level;
    private String mobile;
    /**
     * parentCode and payCode are plain strings. No code here resolves a parent entry or checks
     * that codes are unique.
     */
    private String parentCode;
    private String payCode;
    private String payDesc;
    private String payName;
    private String payViewName;
    private String pc;
    /**
     * sort is only stored; ordering a list of entries by it is left to callers, and equal values
     * are not rejected.
     */
    private int sort;
    /**
     * strAttr1 to strAttr3 are typed Object, so reading them as String needs a type check or
     * String.valueOf.
     */
    private Object strAttr1;
    private Object strAttr2;
    private Object strAttr3;
    private String tag;
    private Object updateAdmin;
    private Object updateTime;
    /**
     * userLevel is kept apart from level, and the class enforces no relation between the two ints.
     */
    private int userLevel;

    public String getBackground() {
        return background;
    }

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getDisable() {
        return disable;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public String getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgH5() {
        return imgH5;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayViewName() {
        return payViewName;
    }

    public String getPc() {
        return pc;
    }

    public int getSort() {
        return sort;
    }

    public Object getStrAttr1() {
        return strAttr1;
    }

    public Object getStrAttr2() {
        return strAttr2;
    }

    public Object getStrAttr3() {
        return strAttr3;
    }

    public String getTag() {
        return tag;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgH5(String imgH5) {
        this.imgH5 = imgH5;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayViewName(String payViewName) {
        this.payViewName = payViewName;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStrAttr1(Object strAttr1) {
        this.strAttr1 = strAttr1;
    }

    public void setStrAttr2(Object strAttr2) {
        this.strAttr2 = strAttr2;
    }

    public void setStrAttr3(Object strAttr3) {
        this.strAttr3 = strAttr3;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
