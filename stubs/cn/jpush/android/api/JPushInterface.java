// Stand-in for the JPush SDK's JPushInterface (not served; no push service can be reached here): no device is ever registered, so getRegistrationID returns an empty string.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Access to the push service.
 */
public class JPushInterface {

    /** The push registration id of this device; empty, as none is registered here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
