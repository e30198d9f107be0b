// Stand-in for the Baidu map SDK's MarkerOptions (not served): keeps a marker's position, icon, clickability and extra info; the stand-in map builds a Marker from it.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Options for a point marker.
 */
public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean clickable = true;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(extraInfo);
    }
}
