package com.hc360.nahuomall.util.event;

/**
 * Posted after an order changed (cancelled, deleted, received, paid ...), so the order lists and
 * the counts reload. position, when set, is the order tab to show; type tells what happened.
 */
public class OrderDeleteEvent {
    private String position;
    private String type;

    public String getPosition() {
        return position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
