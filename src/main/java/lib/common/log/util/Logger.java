package lib.common.log.util;

import android.util.Log;

/**
 * The app's log helper: one line to the Android log under the caller's tag.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
