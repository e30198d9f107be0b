// Stand-in for the Baidu map SDK's Marker (not served): a marker kept by the stand-in map, built from MarkerOptions; it is not drawn.
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * A point marker on a map.
 */
public final class Marker extends Overlay {

    Marker(Bundle extraInfo) {
        super(extraInfo);
    }
}
