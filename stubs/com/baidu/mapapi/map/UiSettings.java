// Stand-in for the Baidu map SDK's UiSettings (not served): keeps the gesture switches; there are no gestures on the undrawn stand-in map.
package com.baidu.mapapi.map;

/**
 * Gesture switches of a map.
 */
public class UiSettings {

    private boolean overlookingGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
