/*
 * Creates one SessionData when the application starts and shares it under two static names. The
 * HTTP client is built lazily, the first time anyone asks for it.
 */
package com.selvofen.cimoc;

import android.app.Application;

import ads.appopen.SessionData;
import okhttp3.OkHttpClient;

/**
 * The application: opens the app's preferences and holds the shared HTTP client.
 */
public class App extends Application {

    /**
     * Both fields are null until onCreate runs, then point to the same object.
     */
    public static SessionData prefsStore;
    public static SessionData preferenceManager;
    public static OkHttpClient httpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        prefsStore = new SessionData(this);
        preferenceManager = prefsStore;
    }

    /**
     * Synchronized so that callers arriving together on first use still share one client.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public static OkHttpClient getDefaultHttpClient() {
        return getHttpClient();
    }
}
