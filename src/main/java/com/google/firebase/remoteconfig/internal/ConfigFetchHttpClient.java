package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.regex.Pattern;

/** The HTTP client of the remote config fetch: the app it fetches for and its timeouts (in seconds). */
public class ConfigFetchHttpClient {
    /** An app id: its second part is the project number. */
    public static final Pattern f = Pattern.compile("^[^:]+:([0-9]+):");

    public final Context context;
    public final String appId;
    public final String apiKey;
    public final String namespace;
    public final long connectTimeoutInSeconds;
    public final long readTimeoutInSeconds;

    public ConfigFetchHttpClient(Context context, String appId, String apiKey, String namespace,
            long connectTimeoutInSeconds, long readTimeoutInSeconds) {
        this.context = context;
        this.appId = appId;
        this.apiKey = apiKey;
        this.namespace = namespace;
        this.connectTimeoutInSeconds = connectTimeoutInSeconds;
        this.readTimeoutInSeconds = readTimeoutInSeconds;
    }
}
