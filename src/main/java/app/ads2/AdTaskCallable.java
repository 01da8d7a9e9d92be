/*
 * Callable that runs one of four background jobs, chosen by which constructor built it: applying
 * WebView settings, building or reusing per-Context cached data, starting or joining a single
 * shared stream load, or combining the results of two futures. The same two fields, context and
 * extra, hold different types for each job, and call() casts them back according to taskType.
 * Cases 2 and 3 block the calling thread on futures, so call() should not run on a thread that
 * those futures need in order to complete.
 */
package app.ads2;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.ExecutorHolder2;
import app.ads.ResponseData;
import app.ads.Flags;
import app.ads.SettableFuture;
import app.ads.ExecutableFuture;
import app.ads.AdResponseHolder;
import app.ads.CacheBuilder;
import app.ads.CacheConfig;
import app.ads.CacheEntry;
import app.ads.CacheResult;
import app.ads.ConfigStore;
import app.ads.FeatureFlags;
import app.ads.LoadRequest;
import app.ads.MultiTypeHolder;
import app.ads.ResultPair;
import app.ads.StreamHolder;
import ads.signals.ServiceContainer;
import app.overlay.PendingTask;
import app.util.Strings;

public final class AdTaskCallable implements Callable {

    /**
     * Holds a Context for types 0 and 1, a ConfigStore for type 2 and the first ExecutableFuture
     * for type 3.
     */
    public final Object context;
    public final Object extra;
    /**
     * 0 configures WebSettings, 1 builds cached data, 2 loads a stream, and 3 (or any other value,
     * through the default branch) merges two futures.
     */
    public final int taskType;

    public AdTaskCallable(Context context, WebSettings settings) {
        this.taskType = 0;
        this.context = context;
        this.extra = settings;
    }

    public AdTaskCallable(MultiTypeHolder holder, Context context) {
        this.taskType = 1;
        this.extra = holder;
        this.context = context;
    }

    public AdTaskCallable(ConfigStore store, LoadRequest request) {
        this.taskType = 2;
        this.context = store;
        this.extra = request;
    }

    public AdTaskCallable(ExecutableFuture f1, ExecutableFuture f2) {
        this.taskType = 3;
        this.context = f1;
        this.extra = f2;
    }

     @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {

        switch (taskType) {

            case 0: {
                Context context = (Context) this.context;
                WebSettings source = (WebSettings) this.extra;


                // The app cache path is set only when a cache directory exists; database and DOM
                // storage below are enabled either way.
                if (context.getCacheDir() != null) {
                    source.setAppCachePath(context.getCacheDir().getAbsolutePath());

                    source.setAppCacheMaxSize(0L);

                    source.setAppCacheEnabled(true);
                }
                source.setDatabasePath(context.getDatabasePath(Strings.get("")).getAbsolutePath());

                source.setDatabaseEnabled(true);
                source.setDomStorageEnabled(true);
                source.setDisplayZoomControls(false);
                source.setBuiltInZoomControls(true);
                source.setSupportZoom(true);
                // A text zoom of 100 is 100 percent, pinning the text size instead of following
                // the system font scale, and only when the flag is on.
                if (FeatureFlags.instance.store.get(Flags.FIXED_TEXT_ZOOM).booleanValue()) {
                    source.setTextZoom(100);
                }
                source.setAllowContentAccess(false);

                return true;
            }

            case 1: {
                final MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.extra;
                // The cache is a WeakHashMap keyed by Context, so an entry disappears once its
                // Context is garbage-collected.
                CacheEntry cacheEntry = (CacheEntry) ((WeakHashMap) multiTypeHolder.contextCache).get((Context) this.context);
                CacheResult result;
                // Reuse the cached data while it is still within its lifetime.
                if (cacheEntry != null && (Long) CacheConfig.DEFAULT_TTL.get()
                        + cacheEntry.timestamp >= ServiceContainer.INSTANCE.idProvider.currentTimeMillis()) {
                    // Worked case: timestamp 1000 and TTL 500 give 1500, so at a current time of
                    // 1400 the old data is reused; at 1600 a fresh CacheBuilder starts without it.
                    result = new CacheBuilder((Context) this.context, cacheEntry.data).build();
                } else {
                    result = new CacheBuilder((Context) this.context).build();
                }
                ((WeakHashMap) multiTypeHolder.contextCache).put((Context) this.context, new CacheEntry(result));

                return result;
            }

            case 2: {
                final ConfigStore configStore = (ConfigStore) this.context;
                final LoadRequest loadRequest = (LoadRequest) this.extra;
                final StreamHolder streamHolder = (StreamHolder) configStore.source;

                final SettableFuture<InputStream> streamFuture;

                // The lock makes exactly one caller see started == false and begin the load; every
                // later caller only takes the same shared future.
                synchronized (streamHolder.lock) {
                    if (streamHolder.started) {
                        streamFuture = streamHolder.future;

                    } else {
                        // started is set before the load begins and while the lock is still held,
                        // so a concurrent caller cannot start a second load.
                        streamHolder.started = true;
                        streamHolder.request = loadRequest;
                        streamHolder.loadTracker.start();
                        // PendingTask runs on the main executor once the shared future completes.
                        streamHolder.future.delegate.addListener(new PendingTask(streamHolder), ExecutorHolder2.mainExecutor);
                        streamFuture = streamHolder.future;
                    }
                }

                // Blocks for at most the flag's number of seconds; if the stream is not ready by
                // then, get throws TimeoutException out of call().
                return (InputStream) streamFuture.get(
                        ((Integer) FeatureFlags.instance.store.get(Flags.STREAM_TIMEOUT_SECONDS)).intValue(),
                TimeUnit.SECONDS);

            }

            default: {

                // Blocks on both futures. The second future's ResultPair is fetched twice, and its
                // second and first elements are passed in that swapped order.
                return new AdResponseHolder((ResponseData) ((ExecutableFuture) this.context).get(), ((ResultPair) ((ExecutableFuture) this.extra).get()).second, ((ResultPair) ((ExecutableFuture) this.extra).get()).first);

            }
        }

    }
}
