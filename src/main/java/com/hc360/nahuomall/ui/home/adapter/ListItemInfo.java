package com.hc360.nahuomall.ui.home.adapter;

/**
 * Plain holder for one list row's display values. Fields hold Java defaults (null, 0, false) until
 * set.
 */
public class ListItemInfo {

    private String name;
    private String title;
    private String deal;
    private String portraitUrl;
    private String subtitle;
    /**
     * No range is checked, so any int, including zero or negative, is stored as given.
     */
    private int rank;

    private boolean featured;
    private boolean online;
    private boolean verified;

    /**
     * Strings are stored and returned as the same reference, and null is accepted.
     */
    private String sign;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setHint(String hint) {
    }

    public void setTip(String tip) {
    }

    public void setLimit(int limit) {
    }

    public void setRatio(float ratio) {
    }

}
