// Stand-in for the Baidu map SDK's BaiduMap (not served; no map renderer here): keeps the map status, the markers added and the location data, moves the status on setMapStatus and reports each change to the status listener on the main thread, as a map does after a status update; nothing is drawn. Marker taps can't happen on an undrawn map: getMarkers (stand-in only) lists the markers on the map, so a test can hand one to the marker click listener.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map controller behind a MapView.
 */
public class BaiduMap {

    /** The reason a status change started: an update set by the app's code. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * Moves the status at once and reports the change to the status listener afterwards, on the
     * main thread.
     */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        final MapStatus status = mapStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /** Removes every overlay from the map. */
    public void clear() {
        overlays.clear();
    }

    /** Adds an overlay built from {@code options}; a MarkerOptions gives a Marker. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * Stand-in only: the markers now on the map, in the order added. Nothing is drawn, so no
     * marker can be tapped; a test passes one of these to the marker click listener.
     */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return Collections.unmodifiableList(markers);
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        overlays.clear();
        statusListener = null;
        markerClickListener = null;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }
}
