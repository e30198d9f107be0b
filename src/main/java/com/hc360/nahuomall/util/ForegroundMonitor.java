/*
 * Reports when the app as a whole moves to the foreground or background by counting activities
 * that are started but not yet stopped. The registered callback gets onStarted on the first start,
 * with that activity, and onStopped when the count returns to zero; the empty base class lets the
 * counter override just those two lifecycle events.
 */
package com.hc360.nahuomall.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听应用进入前台与退到后台
 */
public class ForegroundMonitor {

    public static void registerForegroundCallback(Application application, final ForegroundCallback callback) {
        application.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            // Each registration keeps its own count; switching from A to B starts B before A
            // stops, so the count goes 1, 2, 1 and neither callback fires.
            private int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    callback.onStarted(activity);
                }
                ++activityCount;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--activityCount == 0) {
                    callback.onStopped();
                }
            }
        });
    }

    private static class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public interface ForegroundCallback {
        void onStarted(Activity launchActivity);

        void onStopped();
    }
}
