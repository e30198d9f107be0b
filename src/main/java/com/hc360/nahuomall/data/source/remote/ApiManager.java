package com.hc360.nahuomall.data.source.remote;

import android.text.TextUtils;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The mall backend's Retrofit client. Its address is the setting R.string.api_base_url; requests
 * to the expo service's host go to the setting R.string.expo_service_url; every request carries the
 * signed-in session as the header session_key.
 */
public class ApiManager {

    /** The host that NaHuoApiService's absolute find-goods and exhibition URLs name. */
    private static final String EXPO_HOST = "expo-service.example";

    private static ApiManager instance;
    private static OkHttpClient client;

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    ApiManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager(getBaseUrl());
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        Object created = services.get(service);
        if (created == null) {
            created = retrofit.create(service);
            services.put(service, created);
        }
        return (T) created;
    }

    public static String getBaseUrl() {
        return App.getInstance().getString(R.string.api_base_url);
    }

    /**
     * A path that the server hands out (images, pages) made absolute on the backend's address;
     * an absolute URL is returned as it is.
     */
    public static String combineUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = getBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            HttpUrl expo = HttpUrl.get(App.getInstance().getString(R.string.expo_service_url));
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        if (EXPO_HOST.equals(request.url().host())) {
                            builder.url(request.url().newBuilder()
                                    .scheme(expo.scheme()).host(expo.host()).port(expo.port()).build());
                        }
                        if (!TextUtils.isEmpty(App.sessionKey)) {
                            builder.header("session_key", App.sessionKey);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }
}
