/*
 * The URL fields start at the defaults and change only in init, so code that reads them before
 * init gets localhost. GameInfoFragment, for one, reads HTTP_BASE_URL directly. The two HTTP
 * fields always end up holding the same value.
 */
package com.teldatra.api;

import android.content.Context;

import com.teldatra.api.locator.OkHttpFactory;
import com.teldatra.api.locator.RetrofitFactory;

/**
 * Where the app's API server is, and the network set-up that every service call needs. The base URL
 * is the setting alias1.api.url and the web socket's URL alias1.socket.url (JVM system properties),
 * which point at this machine unless set.
 */
public final class ApiHosts {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final String DEFAULT_SOCKET_URL = "ws://127.0.0.1:8081/";

    /**
     * Public and mutable; paths such as goods/detail.html are appended directly, so the base must
     * end with a slash.
     */
    public static String HTTPS_BASE_URL = DEFAULT_BASE_URL;
    public static String HTTP_BASE_URL = DEFAULT_BASE_URL;
    public static String SOCKET_URL = DEFAULT_SOCKET_URL;
    /**
     * Package-private, read through getApiKey, and null until init runs.
     */
    static String apiKey;

    private ApiHosts() {
    }

    /**
     * Reads the settings, then builds the OkHttp client and Retrofit on them, in that order.
     */
    public static void init(Context context, String apiKey, String apiSecret) {
        // One property feeds both fields; when it is unset, both keep DEFAULT_BASE_URL.
        HTTPS_BASE_URL = HTTP_BASE_URL = System.getProperty("alias1.api.url", DEFAULT_BASE_URL);
        SOCKET_URL = System.getProperty("alias1.socket.url", DEFAULT_SOCKET_URL);
        ApiHosts.apiKey = apiKey;
        // The factories run only after the fields are assigned, so any value they read from here
        // is the configured one.
        OkHttpFactory.INSTANCE.init(context);
        RetrofitFactory.INSTANCE.init();
    }

    public static String getApiKey() {
        return apiKey;
    }
}
