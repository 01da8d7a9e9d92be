/*
 * Wraps an upstream DataSource and on open() tries to serve the URI from a local cache before
 * falling back to upstream. open() turns the URI into a DeepLinkRequest, then one feature flag
 * decides between a synchronous lookup in preferences and a CacheLoader fetch bounded by a
 * flag-chosen timeout. When a cache stream is accepted, open() returns -1 and read() and close()
 * use that stream; otherwise the request goes to upstream, rewritten to the entry's clickId URI
 * when an entry exists. Calls must run open, read and close in order: a second open, or read or
 * close while closed, throws IOException.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class CachingDataSource extends ListenerSet {

    public final Context context;
    public final DataSource upstream;
    public final MultiTypeHolder eventListener;
    public final String cacheKey;
    public final int flags;
    public final boolean useNewCache;

    public boolean opened;
    public Uri uri2;
    public InputStream cacheStream;
    /**
     * Built from the URI on each open(); when it is null, caching is bypassed and the spec goes to
     * upstream unchanged.
     */
    public volatile DeepLinkRequest cacheEntry;
    /**
     * Set to true on a synchronous hit, to whether the async result arrived in time on the other
     * path, and to false whenever upstream is opened.
     */
    public boolean servedFromCache;
    // Cache metadata
    public boolean cacheEnabled;
    public boolean cacheFull;
    public boolean cacheExpired;
    public long cacheTimestamp;
    public final AtomicLong lastDeadline;
    public ExecutableFuture<Long> pendingTimeout;

    public CachingDataSource(Context context, DataSource upstream, String key,
            int flags, SessionListener transferListener, MultiTypeHolder cacheEventListener) {
        super(false);

        this.context = context;
        this.upstream = upstream;
        this.eventListener = cacheEventListener;
        this.cacheKey = key;
        this.flags = flags;

        cacheEnabled = false;
        servedFromCache = false;
        cacheFull = false;
        cacheExpired = false;
        cacheTimestamp = 0L;

        lastDeadline = new AtomicLong(-1L);
        pendingTimeout = null;

        Flag<Boolean> useNewCacheFlag = Flags.flagSetting108;
        FeatureFlags config = FeatureFlags.instance;
        // Read once at construction into a final field, so later flag changes do not affect this
        // instance.
        useNewCache = config.store.get(useNewCacheFlag).booleanValue();

        addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException, StreamReadException,
            DataSourceException, ChannelReadException, LoadException, ReadFailedException {
        try {
            if (!opened) {
                throw new IOException(Strings.StringDecoder.decode(""));
            }

            int transferred;
            // Reads from the cache stream when open() accepted one, else from upstream, and the
            // returned count passes straight through.
            if (cacheStream != null) {
                transferred = cacheStream.read(buffer, offset, length);
            } else {
                transferred = upstream.read(buffer, offset, length);
            }

            // Progress is reported for every read under the old behaviour, but only for cache
            // reads when useNewCache is on.
            boolean partialFetch = !useNewCache || cacheStream != null;
            if (partialFetch) {
                notifyProgress(transferred);
            }

            return transferred;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, so an IOException from the streams
            // escapes without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        if (!opened) {
            throw new IOException(Strings.StringDecoder.decode(""));
        }

        // State is reset before any stream is closed, so the source can be opened again even if
        // upstream.close() throws.
        opened = false;
        uri2 = null;

        // Computed before cacheStream is nulled below, because the choice depends on whether a
        // cache stream was in use.
        boolean bytesTransferred = !useNewCache || cacheStream != null;

        if (cacheStream != null) {
            // Errors from closing the cache stream are ignored, but errors from upstream close
            // propagate.
            try {
                cacheStream.close();
            } catch (IOException ignored) {
            }
            cacheStream = null;
        } else {
            upstream.close();
        }

        if (bytesTransferred) {
            notifyBegin();
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        if (opened) {
            throw new IOException(Strings.StringDecoder.decode(""));
        }

        // opened is set first, so if a later step throws, close() is still needed before the next
        // open().
        opened = true;
        uri2 = dataSpec.uri;

        // Under the old behaviour the update notification fires at the start of every open; with
        // useNewCache it fires only when a cache stream is taken.
        if (!useNewCache) {
            notifyUpdate(dataSpec);
        }

        DataSpec adjustedSpec = dataSpec;
        cacheEntry = DeepLinkRequest.fromUri(dataSpec.uri);

        Flag<Boolean> cacheFlag = Flags.flagSetting166;
        FeatureFlags cacheConfig = FeatureFlags.instance;
        boolean cacheEnabled166 = cacheConfig.store.get(cacheFlag).booleanValue();

        // When flag 166 is off, the entry is looked up synchronously in preferences; when it is
        // on, it is fetched asynchronously through CacheLoader with a deadline.
        if (!cacheEnabled166) {
            CachedResponse cacheFile = null;

            if (cacheEntry != null) {
                // Position, key (null becomes empty) and flags are copied into the entry before
                // the lookup, so the lookup sees them.
                cacheEntry.expiry = dataSpec.position;
                cacheEntry.payload = ByteUtils.nullToEmpty(cacheKey);
                cacheEntry.version = flags;
                cacheFile = ServiceContainer.INSTANCE.preferences.lookup(cacheEntry);
            }

            boolean cacheHit = cacheFile != null && cacheFile.isAvailable();

            // A usable hit records its metadata even when shouldSkipCache() then rejects it, and
            // in that case execution falls through to upstream.
            if (cacheHit) {
                cacheEnabled = cacheFile.isEnabled();
                cacheFull = cacheFile.isFull();
                cacheExpired = cacheFile.isExpired();
                cacheTimestamp = cacheFile.getTimestamp();
                servedFromCache = true;

                if (!shouldSkipCache()) {
                    cacheStream = cacheFile.getStream();
                    if (useNewCache) {
                        notifyUpdate(dataSpec);
                    }
                    // Returns without opening upstream, so read() and close() then work only on
                    // cacheStream.
                    return -1L; // Serve from cache
                }
            }
        } else if (cacheEntry != null) {
            cacheEntry.expiry = dataSpec.position;
            cacheEntry.payload = ByteUtils.nullToEmpty(cacheKey);
            cacheEntry.version = flags;

            long cacheDeadlineMs;
            // The wait limit comes from one of two long flags, chosen by whether the entry was
            // matched.
            if (cacheEntry.matched) {
                Flag<Long> matchedDeadlineFlag = Flags.longSetting168;
                FeatureFlags matchedConfig = FeatureFlags.instance;
                cacheDeadlineMs = matchedConfig.store.get(matchedDeadlineFlag).longValue();
            } else {
                Flag<Long> fallbackDeadlineFlag = Flags.longSetting167;
                FeatureFlags fallbackConfig = FeatureFlags.instance;
                cacheDeadlineMs = fallbackConfig.store.get(fallbackDeadlineFlag).longValue();
            }

            ServiceContainer container = ServiceContainer.INSTANCE;
            long requestStartMs = container.idProvider.currentTimeMillis();

            // For example, with a 500 ms deadline and a result that needs 700 ms, get() throws
            // TimeoutException, the future is cancelled, cacheComplete stays false and elapsedMs
            // is roughly 500.
            Future<CacheResult> cacheFuture = CacheLoader.load(context, cacheEntry);

            // Set once the result arrived in time; the cache stream is used only if it was also accepted.
            boolean cacheComplete = false;
            boolean streamReady = false;
            CacheResult cacheResult = null;

            try {
                // The casts assume CacheLoader.load returns a SettableFuture that is also a
                // CancellableFuture.
                cacheResult = (CacheResult) ((SettableFuture) cacheFuture)
                    .get(cacheDeadlineMs, TimeUnit.MILLISECONDS);
                cacheComplete = true;

                cacheEnabled = cacheResult.enabled;
                cacheFull = cacheResult.full;
                cacheExpired = cacheResult.expired;
                cacheTimestamp = cacheResult.timestamp;

                if (!shouldSkipCache()) {
                    cacheStream = cacheResult.stream;
                    if (useNewCache) {
                        notifyUpdate(dataSpec);
                    }
                    streamReady = true;
                }
            } catch (ExecutionException | TimeoutException e) {
                // Cache fetch failed or timed out
                CancellableFuture futureAsCancellable = (CancellableFuture) cacheFuture;
                // Cancelling with interruption stops the pending load, and the method then goes on
                // to upstream.
                futureAsCancellable.cancel(true);
            } catch (InterruptedException e) {
                CancellableFuture futureAsCancellable = (CancellableFuture) cacheFuture;
                futureAsCancellable.cancel(true);
                // The interrupt flag is restored so callers can still see the interruption.
                Thread.currentThread().interrupt();
            } finally {
                // The finally block reports the outcome and elapsed time on every path;
                // servedFromCache here shows whether the result arrived in time, not whether its
                // stream was used.
                long elapsedMs = ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - requestStartMs;

                eventListener.updateTracking(cacheComplete, elapsedMs);
                servedFromCache = cacheComplete;

                LogUtils.logVerbose(
                    new StringBuilder(Strings.StringDecoder.decode(""))
                        .append(elapsedMs)
                        .append(Strings.StringDecoder.decode(""))
                        .toString()
                );
            }

            if (streamReady) {
                return -1L;
            }
        }

        servedFromCache = false;

        // Upstream is asked for the entry's clickId URI instead of the original one, keeping the
        // original positions, length and flags.
        if (cacheEntry != null) {
            adjustedSpec = new DataSpec(
                Uri.parse(cacheEntry.clickId),
                dataSpec.absolutePosition,
                dataSpec.position,
                dataSpec.length,
                dataSpec.flags
            );
        }

        return upstream.open(adjustedSpec);
    }

    /**
     * Never skips under the old behaviour. With useNewCache, flag 169 skips entries not marked
     * full and flag 170 skips entries not marked expired, both using the values recorded from the
     * latest cache result.
     */
    public final boolean shouldSkipCache() {
        if (!useNewCache) {
            return false;
        }

        Flag<Boolean> requireFullFlag = Flags.flagSetting169;
        FeatureFlags requireFullConfig = FeatureFlags.instance;
        if (requireFullConfig.store.get(requireFullFlag).booleanValue() && !cacheFull) {
            return true;
        }

        Flag<Boolean> requireNotExpiredFlag = Flags.flagSetting170;
        FeatureFlags requireNotExpiredConfig = FeatureFlags.instance;
        if (requireNotExpiredConfig.store.get(requireNotExpiredFlag).booleanValue() && !cacheExpired) {
            return true;
        }

        return false;
    }

    @Override
    public final Uri getUri() {
        return uri2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
