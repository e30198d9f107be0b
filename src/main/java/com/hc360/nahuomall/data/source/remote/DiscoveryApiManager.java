/*
 * Keeps a second, lazily built ApiManager pointed at the news backend; it is built through
 * ApiManager's constructor, so it shares the one OkHttpClient and its requests carry the same
 * session_key header.
 */
package com.hc360.nahuomall.data.source.remote;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;

/**
 * The news backend's Retrofit client, at the setting R.string.discovery_base_url.
 */
public class DiscoveryApiManager {

    private static ApiManager instance;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager(getBaseUrl());
        }
        return instance;
    }

    public static String getBaseUrl() {
        return App.getInstance().getString(R.string.discovery_base_url);
    }
}
