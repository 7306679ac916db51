/*
 * Holds one help-article record as mutable fields, each with a getter and a setter and no logic
 * between them.
 */
package com.gs.ic7.network.entity;

public class HelpArticleEntity {

    /**
     * createAdmin, updateAdmin and updateTime are Object and take any type or null, while
     * createTime is a long defaulting to 0. Comparing the two times needs updateTime cast or
     * converted first.
     */
    private Object createAdmin;
    private long createTime;
    private int frontType;
    private int id;
    /**
     * isAvailable is read through isIsAvailable and written through setIsAvailable. By JavaBean
     * naming, both map to a property called isAvailable, and the primitive boolean reads false
     * when never set.
     */
    private boolean isAvailable;
    private String name;
    private Object updateAdmin;
    private Object updateTime;

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFrontType() {
        return frontType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFrontType(int frontType) {
        this.frontType = frontType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
