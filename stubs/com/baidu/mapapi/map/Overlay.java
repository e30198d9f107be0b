// Stand-in for the Baidu map SDK's Overlay (not served): something added to the stand-in map, carrying the extra info it was built with.
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * An item on a map.
 */
public abstract class Overlay {

    private final Bundle extraInfo;

    Overlay(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
