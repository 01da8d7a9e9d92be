/*
 * Builds and caches remote-config components per namespace for one FirebaseApp. The constructor
 * captures the app's dependencies and immediately schedules RemoteConfigInitializer on its own
 * cached thread pool. That initializer assembles disk caches from getStorageCache and a fetch
 * handler from createFetchHandler, then obtains a RemoteConfigFactory from getInstance. Analytics
 * is attached only for the default app, and the interop only for the app namespace. Storage caches
 * are shared process-wide through static maps in NamedStore and CacheSource.
 */
package app.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.firebase.FirebaseApp;
import app.ads.Provider2;
import app.installations.FirebaseInstallations;
import app.interop.AnalyticsInterop;
import app.measurement.AnalyticsEventLogger;
import app.store.CacheSource;
import app.store.NamedStore;
import app.store.ObserverHub;
import app.store.PrefsStore;
import app.strings.Strings;
import app.tasks.Tasks;
import app.time.Clock;
import app.time.LoggerFactory;

public class FirebaseRemoteConfigRegistry {
    public static final String defaultNamespace = Strings.decode("");
    public static final String fetchNamespace = Strings.decode("");
    public static final String activateNamespace = Strings.decode("");
    public static final String storageKeyPrefix = Strings.decode("");
    public static final String storageKeySuffix = Strings.decode("");
    public static final String appNamespace = Strings.decode("");
    public static final Clock logger = LoggerFactory.instance;
    public static final Random random = new Random();
    public final Context context;
    public final ExecutorService executor;
    public final FirebaseApp firebaseApp;
    public final FirebaseInstallations installations;
    public final AnalyticsInterop analyticsInterop;
    /**
     * One factory per namespace; written only inside getInstance under the instance lock, so the
     * first factory created for a namespace is the one kept.
     */
    public final Map<String, RemoteConfigFactory> instancesByNamespace;
    public final String appId;
    public final Provider2<AnalyticsEventLogger> analyticsProvider;
    public Map<String, String> customHeaders;

    public FirebaseRemoteConfigRegistry(Context context, FirebaseApp firebaseApp, final FirebaseInstallations firebaseInstallations, AnalyticsInterop analyticsInterop, Provider2<AnalyticsEventLogger> provider) {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        this.instancesByNamespace = new HashMap<>();
        this.customHeaders = new HashMap<>();
        this.context = context;
        this.executor = newCachedThreadPool;
        this.firebaseApp = firebaseApp;
        this.installations = firebaseInstallations;
        this.analyticsInterop = analyticsInterop;
        this.analyticsProvider = provider;
        firebaseApp.checkNotDeleted();
        this.appId = firebaseApp.options.applicationId;
        // Runs initialization asynchronously, so the constructor returns before the app-namespace
        // factory exists; appId and the executor are assigned first because the initializer reads
        // them.
        Tasks.call(newCachedThreadPool, new RemoteConfigInitializer(this));
    }

    /**
     * True only when the app name equals one fixed decoded name; createFetchHandler and
     * getInstance use it to decide whether analytics is attached.
     */
    public static boolean isDefaultApp(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        return firebaseApp.name.equals(Strings.decode(""));
    }

    public synchronized RemoteConfigFactory getInstance(FirebaseApp firebaseApp, String str, FirebaseInstallations firebaseInstallations, AnalyticsInterop analyticsInterop, Executor executor, CacheSource cacheSource, CacheSource cacheSource2, CacheSource cacheSource3, ConfigFetchHandler fetchHandler, ObserverHub observerHub, PrefsStore prefsStore) {
        // A repeat call for a known namespace returns the cached factory and ignores every other
        // argument, including caches and a fetch handler the caller just built.
        if (!this.instancesByNamespace.containsKey(str)) {
            RemoteConfigFactory remoteConfigFactory = new RemoteConfigFactory(this.context, firebaseApp, firebaseInstallations, (str.equals(appNamespace) && isDefaultApp(firebaseApp)) ? analyticsInterop : null, executor, cacheSource, cacheSource2, cacheSource3, fetchHandler, observerHub, prefsStore);
            // getTask is called on all three caches for its side effect; the returned values are
            // discarded.
            cacheSource2.getTask();
            cacheSource3.getTask();
            cacheSource.getTask();
            this.instancesByNamespace.put(str, remoteConfigFactory);
        }
        return this.instancesByNamespace.get(str);
    }

    public final CacheSource getStorageCache(String str, String str2) {
        // The key is built from storageKeyPrefix, appId, the namespace and the cache name, so
        // equal arguments resolve to the same NamedStore and CacheSource in any registry.
        String format = String.format(Strings.decode(""), storageKeyPrefix, this.appId, str, str2);
        // The pool created here reaches a CacheSource only when none is cached yet for this store
        // name.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        Context context = this.context;
        Map<String, NamedStore> storeInstances = NamedStore.instances;
        NamedStore namedStore;
        // Locking on the class guards the static map, so two registries asking for the same key at
        // once share one store.
        synchronized (NamedStore.class) {
            Map<String, NamedStore> map = NamedStore.instances;
            if (!map.containsKey(format)) {
                map.put(format, new NamedStore(context, format));
            }
            namedStore = map.get(format);
        }
        Map<String, CacheSource> cacheInstances = CacheSource.instances;
        CacheSource cacheSource;
        synchronized (CacheSource.class) {
            String str3 = namedStore.name;
            Map<String, CacheSource> map2 = CacheSource.instances;
            if (!map2.containsKey(str3)) {
                map2.put(str3, new CacheSource(newCachedThreadPool, namedStore));
            }
            cacheSource = map2.get(str3);
        }
        return cacheSource;
    }

    public synchronized ConfigFetchHandler createFetchHandler(String str, CacheSource cacheSource, PrefsStore prefsStore) {
        // Non-default apps get EmptyProvider, whose get returns null.
        Provider2 provider = isDefaultApp(this.firebaseApp) ? this.analyticsProvider : EmptyProvider.instance;
        this.firebaseApp.checkNotDeleted();
        String apiKey = this.firebaseApp.options.apiKey;
        this.firebaseApp.checkNotDeleted();
        String applicationId = this.firebaseApp.options.applicationId;
        Object clientConstant = ConfigFetchHttpClient.f;
        long connectTimeout = prefsStore.prefs.getLong(PrefsStore.prefKey, 60L);
        long readTimeout = prefsStore.prefs.getLong(PrefsStore.prefKey, 60L);
        ConfigFetchHttpClient client = new ConfigFetchHttpClient(this.context, applicationId, apiKey, str, connectTimeout, readTimeout);
        // Every handler shares the registry's executor and customHeaders map, plus the static
        // logger clock and Random.
        return new ConfigFetchHandler(this.installations, provider, this.executor, logger, random, cacheSource, client, prefsStore, this.customHeaders);
    }
}
