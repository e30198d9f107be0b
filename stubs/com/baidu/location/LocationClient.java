// Stand-in for the Baidu location SDK's LocationClient (not served; there is no positioning on this machine): start() reports no fix and only logs, unless a test has set a fix with setTestFix, which start() then delivers once to the registered listeners on the main thread; stop() drops a delivery not yet made.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests location fixes and hands them to the registered listeners.
 */
public final class LocationClient {

    private static final String TAG = "LocationClient";

    /** The fix every client delivers on start(); null, the default, means no fix. */
    private static BDLocation testFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    /** Stand-in only: sets the fix that start() delivers; null returns to no fix. */
    public static void setTestFix(BDLocation fix) {
        testFix = fix;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Asks for one fix. With no positioning here, none comes unless a test set one. */
    public void start() {
        final BDLocation fix = testFix;
        if (fix == null) {
            Log.i(TAG, "start: no positioning here, no fix reported");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
