package com.hc360.nahuomall;

import android.app.Application;
import android.text.TextUtils;

import com.hc360.nahuomall.util.PreferenceUtils;

/**
 * The application: the session and the user state that the screens share, restored at start from
 * what the login stored.
 */
public class App extends Application {

    private static App instance;

    public static boolean isLoggedIn;
    public static int statusBarHeight;
    public static String sessionKey = "";
    public static String csKey = "";
    public static boolean isAgency;
    public static int customerType;
    public static boolean isRefreshing;
    public static int imageCornerRadius = 10;
    public static String avatarUrl = "";
    public static String nickname = "";
    public static int bonusPoints;
    /** The session comes from the login, so the home screen asks for one while none is stored. */
    public static boolean useStoredSession = true;
    public static String userId = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init(this);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(id);
        }
        sessionKey = PreferenceUtils.getString("session_key", "");
        isLoggedIn = !TextUtils.isEmpty(sessionKey);
        csKey = PreferenceUtils.getString("cs_key", "");
        isAgency = PreferenceUtils.getBoolean("is_agency", false);
        userId = PreferenceUtils.getString("user_id", "");
    }
}
