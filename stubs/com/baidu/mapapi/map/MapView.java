// Stand-in for the Baidu map SDK's MapView (not served; no map tiles or renderer here): a plain-background view group that owns a BaiduMap keeping the map state and markers; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map view used in layouts. It follows the activity's resume, pause and destroy.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        map = new BaiduMap();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is rendered, so there is no rendering to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is no rendering to pause. */
    public void onPause() {
    }

    /** Drops the markers and the status reports not yet delivered. */
    public void onDestroy() {
        map.destroy();
    }
}
