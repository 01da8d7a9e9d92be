/*
 * Performs the registry's deferred setup for the app namespace and is run by the registry
 * constructor on its executor. While holding the registry's lock, it builds the fetch, defaults
 * and activated caches, a SharedPreferences-backed PrefsStore, and an ObserverHub over two of
 * those caches. For the default app it adds a config-update listener wrapping the analytics
 * provider. It then creates the fetch handler and obtains the factory through getInstance,
 * returning that factory as the Callable's result.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import app.callbacks.ConfigUpdateListenerAdapter;
import app.firebase.FirebaseApp;
import app.ads.Provider2;
import app.measurement.AnalyticsEventLogger;
import app.store.CacheSource;
import app.store.ObserverHub;
import app.store.PrefsStore;
import app.store.ProviderHolder;
import app.strings.Strings;

public final class RemoteConfigInitializer implements Callable {
    public final FirebaseRemoteConfigRegistry component;

    public RemoteConfigInitializer(FirebaseRemoteConfigRegistry firebaseRemoteConfigRegistry) {
        this.component = firebaseRemoteConfigRegistry;
    }

    @Override
    public final Object call() {
        RemoteConfigFactory remoteConfigFactory;
        FirebaseRemoteConfigRegistry firebaseRemoteConfigRegistry = this.component;
        // Locking the registry orders this work with getInstance and createFetchHandler, which
        // synchronize on the same object and are re-entered here without blocking.
        synchronized (firebaseRemoteConfigRegistry) {
            CacheSource fetchCache = firebaseRemoteConfigRegistry.getStorageCache(FirebaseRemoteConfigRegistry.appNamespace, FirebaseRemoteConfigRegistry.fetchNamespace);
            CacheSource defaultsCache = firebaseRemoteConfigRegistry.getStorageCache(FirebaseRemoteConfigRegistry.appNamespace, FirebaseRemoteConfigRegistry.defaultNamespace);
            CacheSource activatedCache = firebaseRemoteConfigRegistry.getStorageCache(FirebaseRemoteConfigRegistry.appNamespace, FirebaseRemoteConfigRegistry.activateNamespace);
            // The preferences file name uses the same prefix, appId and namespace as the caches,
            // with storageKeySuffix in place of a cache name; mode 0 is private to the app.
            SharedPreferences sharedPreferences = firebaseRemoteConfigRegistry.context.getSharedPreferences(String.format(Strings.decode(""), FirebaseRemoteConfigRegistry.storageKeyPrefix, firebaseRemoteConfigRegistry.appId, FirebaseRemoteConfigRegistry.appNamespace, FirebaseRemoteConfigRegistry.storageKeySuffix), 0);
            PrefsStore prefsStore = new PrefsStore(sharedPreferences);
            final ObserverHub observerHub = new ObserverHub(firebaseRemoteConfigRegistry.executor, defaultsCache, activatedCache);
            final FirebaseApp firebaseApp = firebaseRemoteConfigRegistry.firebaseApp;
            final Provider2<AnalyticsEventLogger> provider = firebaseRemoteConfigRegistry.analyticsProvider;
            ProviderHolder providerHolder = null;
            if (FirebaseRemoteConfigRegistry.isDefaultApp(firebaseApp) && FirebaseRemoteConfigRegistry.appNamespace.equals(FirebaseRemoteConfigRegistry.appNamespace)) {
                providerHolder = new ProviderHolder(provider);
            }
            if (providerHolder != null) {
                ConfigUpdateListenerAdapter listener = new ConfigUpdateListenerAdapter(providerHolder);
                // The listener collection is changed only while its own monitor is held.
                synchronized (observerHub.listeners) {
                    observerHub.listeners.add(listener);
                }
            }
            // createFetchHandler is evaluated before getInstance runs, so a handler is built even
            // when a factory already exists for the namespace.
            remoteConfigFactory = firebaseRemoteConfigRegistry.getInstance(firebaseRemoteConfigRegistry.firebaseApp, FirebaseRemoteConfigRegistry.appNamespace, firebaseRemoteConfigRegistry.installations, firebaseRemoteConfigRegistry.analyticsInterop, firebaseRemoteConfigRegistry.executor, fetchCache, defaultsCache, activatedCache, firebaseRemoteConfigRegistry.createFetchHandler(FirebaseRemoteConfigRegistry.appNamespace, fetchCache, prefsStore), observerHub, prefsStore);
        }
        return remoteConfigFactory;
    }
}
