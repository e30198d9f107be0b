// Stand-in for the Baidu map SDK's MapStatus (not served): the centre and zoom of the stand-in map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A map's centre and zoom level.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }
}
