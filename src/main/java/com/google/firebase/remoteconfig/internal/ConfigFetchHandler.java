/*
 * Holds everything a remote config fetch uses: the installations instance, a provider of the
 * analytics logger, an executor, a clock, a random source, the fetched-values cache, the HTTP
 * client, the metadata store and custom headers. All of them are passed to the constructor and
 * kept in final fields.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import app.ads.Provider2;
import app.installations.FirebaseInstallations;
import app.measurement.AnalyticsEventLogger;
import app.store.CacheSource;
import app.store.PrefsStore;
import app.time.Clock;

/** Fetches remote config values with its client into the fetched-values cache, by the metadata's rules. */
public class ConfigFetchHandler {
    public final FirebaseInstallations installations;
    public final Provider2<AnalyticsEventLogger> analytics;
    public final Executor executor;
    public final Clock clock;
    public final Random random;
    public final CacheSource fetchedCache;
    public final ConfigFetchHttpClient client;
    public final PrefsStore metadata;
    public final Map<String, String> customHeaders;

    /**
     * Stores each argument as given, with no null checks and no other work.
     */
    public ConfigFetchHandler(FirebaseInstallations installations, Provider2<AnalyticsEventLogger> analytics,
            Executor executor, Clock clock, Random random, CacheSource fetchedCache, ConfigFetchHttpClient client,
            PrefsStore metadata, Map<String, String> customHeaders) {
        this.installations = installations;
        this.analytics = analytics;
        this.executor = executor;
        this.clock = clock;
        this.random = random;
        this.fetchedCache = fetchedCache;
        this.client = client;
        this.metadata = metadata;
        this.customHeaders = customHeaders;
    }
}
