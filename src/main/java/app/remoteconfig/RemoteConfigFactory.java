/*
 * Holds the installations service, the executor and three caches assembled for one namespace; the
 * remaining constructor arguments are accepted but not stored.
 */
package app.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import app.firebase.FirebaseApp;
import app.installations.FirebaseInstallations;
import app.interop.AnalyticsInterop;
import app.store.CacheSource;
import app.store.ObserverHub;
import app.store.PrefsStore;
import app.strings.Strings;

public class RemoteConfigFactory {
    static {
        Strings.decode("");
    }

    /**
     * Caches are assigned by position: the first argument becomes defaultsCache, the second
     * activatedCache and the third fetchCache, the same order getInstance passes its own
     * parameters.
     */
    public RemoteConfigFactory(Context context, FirebaseApp firebaseApp, FirebaseInstallations firebaseInstallations, AnalyticsInterop analyticsInterop, Executor executor, CacheSource cacheSource, CacheSource cacheSource2, CacheSource cacheSource3, ConfigFetchHandler fetchHandler, ObserverHub observerHub, PrefsStore prefsStore) {
        this.installations = firebaseInstallations;
        this.executor = executor;
        this.defaultsCache = cacheSource;
        this.activatedCache = cacheSource2;
        this.fetchCache = cacheSource3;
    }

    public final FirebaseInstallations installations;
    public final Executor executor;
    public final CacheSource defaultsCache;
    public final CacheSource activatedCache;
    public final CacheSource fetchCache;
}
