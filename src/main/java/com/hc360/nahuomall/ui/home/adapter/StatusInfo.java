package com.hc360.nahuomall.ui.home.adapter;

/**
 * Plain holder for a status entry. Ints default to 0, and strings and tag to null.
 */
public class StatusInfo  {

    /**
     * No sorting happens here. Any int is stored as given.
     */
    private int sortOrder;
    private int count;
    private int level;
    private String nickname;
    private String description;
    private String status;

    /**
     * Tag is untyped and returned as the same reference that was stored.
     */
    private Object tag;

    public int getSortOrder() {
        return sortOrder;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public Object getTag() {
        return tag;
    }

    public String getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setChecked(boolean checked) {
    }
}
