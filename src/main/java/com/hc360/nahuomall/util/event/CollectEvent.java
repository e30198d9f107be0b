package com.hc360.nahuomall.util.event;

/**
 * Posted by a goods detail screen after the user collected or uncollected the goods, so the list
 * it was opened from marks the row the same way.
 */
public class CollectEvent {
    private boolean collected;

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /** Whether the goods are now collected (the name the search result list uses). */
    public boolean getHasFav() {
        return collected;
    }

    /** Whether the goods are now collected (the name the shop's search result list uses). */
    public boolean getCollectState() {
        return collected;
    }
}
