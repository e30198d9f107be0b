// Stand-in for the Baidu map SDK's BitmapDescriptor (not served): holds a marker icon's bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * A marker icon.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
