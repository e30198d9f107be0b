/*
 * Mutable holder for one card entry, with a getter and a setter for each stored field. Nothing is
 * derived or checked, so each getter returns what its setter last stored. The four setters that
 * have no getter accept a value and drop it, so those inputs can't be read back.
 */
package com.hc360.nahuomall.ui.home.adapter;

public class ListItemInfo {

    private String name;
    private String description;
    /**
     * Begin and end times are plain strings that are never parsed, so their format is whatever the
     * writer supplies.
     */
    private String endTime;
    private String cardType;
    private String priceText;
    /**
     * Defaults to 0 until set.
     */
    private int cardId;

    /**
     * The three flags default to false and are independent of each other; nothing stops, for
     * example, expired and used from both being true.
     */
    private boolean expired;
    private boolean received;
    private boolean used;

    private String beginTime;

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCardAbstract(String cardAbstract) {
        // The value is not kept.
    }

    public void setUserStatusText(String userStatusText) {
        // The value is not kept.
    }

    public void setUserStatus(int userStatus) {
        // The value is not kept.
    }

    public void setReduceCost(float reduceCost) {
        // The value is not kept.
    }

}
