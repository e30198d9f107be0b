/*
 * Entry in a sectioned track list: a header entry carries its title, and a content entry carries a
 * TrackItem set through setTrackItem after construction. The constructor also keeps its own copies
 * of isHeader and header for the getters.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrackSection extends SectionEntity<TrackItem> {

    private String header;
    private boolean isHeader;
    private TrackItem trackItem;

    public TrackSection(boolean isHeader, String header) {

        super(isHeader, header);
        this.isHeader = isHeader;
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public TrackItem getTrackItem() {
        return trackItem;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setTrackItem(TrackItem trackItem) {
        this.trackItem = trackItem;
    }
}
