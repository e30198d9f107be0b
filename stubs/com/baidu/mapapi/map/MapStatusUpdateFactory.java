// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (not served): builds the status changes the stand-in map applies.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Makers of map status changes.
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
