/*
 * A worker thread that takes requests from a blocking queue one at a time, performs each over the
 * network stack, parses the result and stores any cache entry before posting the response through
 * the dispatcher. Failures are posted as errors instead. run loops until it is interrupted while
 * quit is set.
 */
package app.ads;

import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.Log;

import app.text.Strings;

import java.util.concurrent.BlockingQueue;

public final class RequestDispatcher extends Thread {

    /**
     * Volatile so a quit set from another thread is seen when the interrupt wakes this loop.
     */
    public volatile boolean quit = false;

    public final BlockingQueue<Request<?>> queue;

    public final NetworkStack network;

    public final ResponseCache cache;

    public final ResponseDispatcher delivery;

    public RequestDispatcher(BlockingQueue<Request<?>> blockingQueue, NetworkStack networkStack, ResponseCache responseCache, ResponseDispatcher responseDispatcher) {
        this.queue = blockingQueue;
        this.network = networkStack;
        this.cache = responseCache;
        this.delivery = responseDispatcher;
    }

    public final void processNextRequest() throws InterruptedException {
        // Blocks until a request is queued; an interrupt here propagates to run.
        Request<?> request = this.queue.take();
        SystemClock.elapsedRealtime();
        // Each request taken is marked 3 here and 4 in the finally block, so it ends at 4 even
        // when an error is thrown.
        request.setState(3);
        try {
            request.addMarker(Strings.decode(""));
            request.prepare();
            // Tags this thread's socket traffic with the request's traffic tag for TrafficStats
            // accounting.
            TrafficStats.setThreadStatsTag(request.trafficTag);
            NetworkResponse networkResponse = this.network.performRequest(request);
            request.addMarker(Strings.decode(""));
            // A not-modified response for a request that was canceled meanwhile ends the request
            // without parsing or delivery.
            if (networkResponse.notModified && request.isCanceled()) {
                request.finish(Strings.decode(""));
                request.finishCanceled();
                return;
            }
            ErrorReporter response = request.parseNetworkResponse(networkResponse);
            request.addMarker(Strings.decode(""));
            // The parsed result's callback holds the cache entry; it is stored under the request's
            // cache key only when present.
            if (((CacheEntry) response.callback) != null) {
                ResponseCache responseCache = this.cache;
                String cacheKey = request.getCacheKey();
                CacheEntry cacheEntry = (CacheEntry) response.callback;
                ((CacheStore) responseCache).put(cacheKey, cacheEntry);
                request.addMarker(Strings.decode(""));
            }
            request.markDelivered();
            this.delivery.postResponse(request, response, null);
            request.finishDelivery(response);
        } catch (BaseRequestHandler error) {
            SystemClock.elapsedRealtime();
            this.delivery.postError(request, error);
            request.finishCanceled();
        } catch (Exception e) {
            String message = Strings.decode("");
            Object[] args = {e.toString()};
            Log.e(DebugLog.TAG, DebugLog.formatMessage(message, args), e);
            BaseRequestHandler wrappedError = new BaseRequestHandler(e);
            SystemClock.elapsedRealtime();
            this.delivery.postError(request, wrappedError);
            request.finishCanceled();
        } finally {
            request.setState(4);
        }
    }

    @Override
    public final void run() {
        // 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        while (true) {
            try {
                processNextRequest();
            } catch (InterruptedException unused) {
                // An interrupt without quit is only logged and the loop takes the next request;
                // with quit set the interrupt flag is restored before returning.
                if (this.quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                DebugLog.logError(Strings.decode(""));
            }
        }
    }
}
