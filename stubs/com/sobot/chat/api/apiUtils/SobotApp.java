// Stand-in for the Sobot customer-service SDK's SobotApp (not served): holds the application context that the chat calls were given, or finds the running application when none was given yet.
package com.sobot.chat.api.apiUtils;

import android.content.Context;

/**
 * The application context the chat SDK works with.
 */
public class SobotApp {

    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * The application context given through {@link #setApplicationContext}, else the running
     * application of this process; null only if neither can be had.
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    applicationContext = (Context) app;
                }
            } catch (Exception e) {
                // No running application can be found; null is returned.
            }
        }
        return applicationContext;
    }
}
