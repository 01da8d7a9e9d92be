/*
 * Thread that takes requests from cacheQueue one at a time and answers them from a DiskCache. A
 * hit that is still fresh is delivered directly. A hit that is past only its soft TTL is delivered
 * as an intermediate response along with a refresh task. Misses, hard-expired entries and entries
 * that fail to parse go to networkQueue, unless the PendingRequestTracker takes the request. Each
 * request is marked state 1 when taken and state 2 when it leaves, even on an exception.
 */
package app.ads;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public final class CacheDispatcher extends Thread {

  public static final boolean DEBUG = DebugLog.DEBUG;
  public final BlockingQueue<Request<?>> cacheQueue;
  public final BlockingQueue<Request<?>> networkQueue;
  public final RequestCache cache;
  public final ResponseDispatcher delivery;
  public volatile boolean quit = false;
  public final PendingRequestTracker cacheWriter;
  public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, RequestCache cache, ResponseDispatcher delivery) {
    this.cacheQueue = cacheQueue;
    this.networkQueue = networkQueue;
    this.cache = cache;
    this.delivery = delivery;
    this.cacheWriter = new PendingRequestTracker(this, networkQueue, delivery, null);
  }

  @Override
  public final void run() {
    if (DEBUG) {
      DebugLog.logVerbose(app.ads.StringDecoder.decode(""));
    }

    // 10 is Android's background thread priority, so cache work runs below foreground threads.
    android.os.Process.setThreadPriority(10);

    ((DiskCache) this.cache).initialize();

    while(true) {
      try {
        while(true) {
          this.processRequest();
        }
      } catch (InterruptedException e) {
        if (this.quit) {
          // Re-interrupting keeps the thread's interrupted status set after run returns.
          Thread.currentThread().interrupt();
          return;
        }
        DebugLog.logError(app.ads.StringDecoder.decode(""));
      }
    }
  }

  public final void processRequest() throws InterruptedException {
    Request<?> request = this.cacheQueue.take();
    request.addMarker(app.ads.StringDecoder.decode(""));
    request.notifyState(1);

    try {
      request.prepare();
      RequestCache cache = this.cache;
      String cacheKey = request.getCacheKey();
      CacheEntry entry = ((DiskCache) cache).get(cacheKey);
      if (entry == null) {
        request.addMarker(app.ads.StringDecoder.decode(""));
        // When trackIfPending returns true, the tracker holds the request and it is not also put
        // on the network queue.
        if (!cacheWriter.trackIfPending(request)) {
          this.networkQueue.put(request);
        }

        return;
      }

      long currentTimeMillis = System.currentTimeMillis();
      // Expired entries are refetched from the network with the stale entry attached.
      if (entry.ttl < currentTimeMillis) {
        request.addMarker(app.ads.StringDecoder.decode(""));
        // The stale entry goes along with the request to the network stage.
        request.cacheEntry = entry;
        if (!cacheWriter.trackIfPending(request)) {
          this.networkQueue.put(request);
        }

        return;
      }

      request.addMarker(app.ads.StringDecoder.decode(""));
      Map<String, String> headers = entry.responseHeaders;
      // The cached bytes and headers are parsed as if they were a fresh 200 network response.
      Response response = request.parseNetworkResponse(new NetworkResponse(HttpURLConnection.HTTP_OK, entry.data, headers, NetworkResponse.toHeaderList(headers), false));
      request.addMarker(app.ads.StringDecoder.decode(""));
      RequestError error = response.error;

      if (error == null) {
        boolean needsRefresh;
        // Example: with now at 1000, softTtl 900 and ttl 2000, the entry passes the hard-TTL test
        // above. It fails this soft test, so it is delivered marked intermediate and refreshed.
        if (entry.softTtl < currentTimeMillis) {
          needsRefresh = true;
        } else {
          needsRefresh = false;
        }

        if (!needsRefresh) {
          this.delivery.postResponse(request, response, null);
        } else {
          // Deliver the cached response now and refresh it in the background.
          request.addMarker(app.ads.StringDecoder.decode(""));
          request.cacheEntry = entry;
          response.intermediate = true;
          // If the tracker takes the request, the cached response is still delivered but without a
          // refresh task.
          if (this.cacheWriter.trackIfPending(request)) {
            this.delivery.postResponse(request, response, null);
          } else {

            callbacks.CallbackRunnable refreshTask = new callbacks.CallbackRunnable(this, request);

            this.delivery.postResponse(request, response, refreshTask);
          }
        }
        return;
      }

      // The cached data could not be parsed: invalidate the entry and go to the network.
      request.addMarker(app.ads.StringDecoder.decode(""));
      RequestCache invalidated = this.cache;
      String invalidatedKey = request.getCacheKey();
      DiskCache diskCache = (DiskCache) invalidated;
      // Both TTLs are zeroed while holding the cache's lock. The next lookup for this key then
      // finds an entry past its hard TTL and sends it to the network without parsing it again.
      synchronized (diskCache) {
        CacheEntry stored = diskCache.get(invalidatedKey);
        if (stored != null) {
          stored.softTtl = 0L;
          stored.ttl = 0L;
          diskCache.put(invalidatedKey, stored);
        }
      }

      // The entry that failed to parse is not attached to the network request.
      request.cacheEntry = null;
      if (!this.cacheWriter.trackIfPending(request)) {
        this.networkQueue.put(request);
      }

      return;
    } finally {
      // Runs on every path out of the try, including the early returns and any exception from
      // prepare or parsing.
      request.notifyState(2);
    }
  }


}
