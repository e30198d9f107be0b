// Stand-in for the Baidu map SDK's MapStatusUpdate (not served): a change of centre and/or zoom for the stand-in map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change to a map's status, made by MapStatusUpdateFactory. A null part is left as it is.
 */
public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target,
                zoom != null ? zoom : status.zoom);
    }
}
