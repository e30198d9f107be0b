/*
 * Holds one service entry for ServerListAdapter: an id, time, avatar path, name and state text,
 * read and written through plain accessors.
 */
package com.hc360.nahuomall.ui.my.adapter;

public class ServerItem {
    private int id;
    private String time;
    private String avatarUrl;
    private String name;
    private String state;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * ServerListAdapter calls equals on this text against a fixed status string, so it must not be
     * null when the row is bound.
     */
    public String getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
