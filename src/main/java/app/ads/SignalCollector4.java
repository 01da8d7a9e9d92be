/*
 * Gathers per-config signals into a JSON array once. If the owner is ready, collectSignals reads
 * its configs straight away; otherwise it adds a listener to the pending future and returns an
 * empty array. appendSignals builds a record per config, with status text from the cache, and sets
 * collected, after which calls return the stored records. All of this runs under one lock.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class SignalCollector4 {

  public final List<JsonRecord> signals;
  public final ConfigLookup cache;
  public final AdOwner context;
  public final Object lock = new Object();
  public boolean collected;

  public SignalCollector4(
      AdOwner context, ConfigLookup cache) {
    this.context = context;
    this.cache = cache;
    this.signals = new ArrayList<>();
  }

  public final JSONArray collectSignals() throws JSONException {
    JSONArray result = new JSONArray();

    synchronized (lock) {
      if (!collected) {
        if (context.ready) {
          // appendSignals takes the same lock again, which a Java monitor allows for the thread
          // that already holds it.
          appendSignals(context.getConfigs());
        } else {
          CollectCallback callback = new CollectCallback(this);
          SettableFuture pending = context.pending;
          DispatchTask6 task = new DispatchTask6(context, callback);
          Executor executor = context.executor;
          pending.delegate.addListener(task, executor);
          // The array stays empty until the pending work completes; later calls return the records
          // once collected is set.
          return result;
        }
      }

      for (JsonRecord entry : signals) {
        result.put(entry.toJson());
      }
    }

    return result;
  }

  public final void appendSignals(
          List<ParcelableMessage> buckets) {
    synchronized (lock) {
      if (!collected) {
        for (ParcelableMessage bucket : buckets) {
          ResponseInfo cacheEntry;
          synchronized (cache) {
            cacheEntry = cache.listenerMap.get(bucket.text);
          }
          // A missing cache entry, or one without a primary value, gives an empty status string.
          String statusCode = cacheEntry == null
              ? "" :
              cacheEntry.primary == null ? "" : cacheEntry.primary.toString();
          signals.add(
              new JsonRecord(
                  bucket.text,
                  statusCode,
                  bucket.enabled ? 1 : 0,
                  bucket.label,
                  bucket.count));
        }

        // Set after the loop, so a second batch is ignored; duplicate config names each add their
        // own record.
        collected = true;
      }
    }
  }
}
