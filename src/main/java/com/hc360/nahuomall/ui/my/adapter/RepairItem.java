/*
 * Holds one repair record for RepairAdapter: an id, date, state, name and image path, all plain
 * fields set and read through accessors.
 */
package com.hc360.nahuomall.ui.my.adapter;

public class RepairItem {
    private int id;
    private String date;
    private String state;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    /**
     * RepairAdapter passes this value to ApiManager.combineUrl before Glide loads it.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
