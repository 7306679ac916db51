/*
 * Holds one user message as plain mutable data: each accessor reads or writes a single field with
 * no checks, reference fields start as null and primitive fields start at zero or false. Only the
 * boolean flags use is-prefixed getters, and their setter names decide how each flag is exposed.
 */
package com.gs.ic7.network.entity;

public class UserMsgEntity {

    private String content;
    private String createAdmin;
    private long createTime;
    private long id;
    /**
     * Read through isChecked() and written through setChecked, so under bean naming the flag
     * appears as the property checked, while isRead and isReply use isIsRead/setIsRead and
     * isIsReply/setIsReply and so keep "is" in their property names.
     */
    private boolean isChecked;
    private boolean isRead;
    private boolean isReply;
    /**
     * isTop, msgType and sendType are typed Object, so callers must check the runtime type before
     * using them as flags or codes.
     */
    private Object isTop;
    private Object msgType;
    private Object sendType;
    private String title;
    private String type;
    private Object updateAdmin;
    /**
     * An Object, unlike createTime, which is a long, so it may be null while createTime always has
     * a number.
     */
    private Object updateTime;
    private String userAccount;
    private int userId;
    /**
     * Defaults to false and changes only through setExpanded; nothing else in this class reads or
     * sets it.
     */
    private boolean expanded;

    public String getContent() {
        return content;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public Object getIsTop() {
        return isTop;
    }

    public Object getMsgType() {
        return msgType;
    }

    public Object getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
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

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public boolean isIsReply() {
        return isReply;
    }

    public void setChecked(boolean checked) {
        // No this. is needed because the parameter is named checked and does not shadow the field
        // isChecked.
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public void setIsTop(Object isTop) {
        this.isTop = isTop;
    }

    public void setMsgType(Object msgType) {
        this.msgType = msgType;
    }

    public void setSendType(Object sendType) {
        this.sendType = sendType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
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
