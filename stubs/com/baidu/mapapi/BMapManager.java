// Stand-in for the Baidu map SDK's BMapManager (not served; the map SDK can't be had here): getContext returns the running application of this process, as no SDK initialisation stores one.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Access to the context the map SDK runs in.
 */
public class BMapManager {

    private static Context context;

    /**
     * The application context of this process, or null if none can be found.
     */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                // No running application can be found; null is returned.
            }
        }
        return context;
    }
}
