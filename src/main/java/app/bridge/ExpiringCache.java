/*
 * Holds time-stamped string values keyed by string, taking its capacity and maximum age from
 * feature flags at construction. entries is a synchronized map around an LruCache that is given
 * this instance, and evictExpired walks it from the oldest entry, dropping those older than
 * maxAgeMillis. JsCallback puts an entry and then calls evictExpired while synchronized on the
 * cache.
 */
package app.bridge;

import app.ads.SdkState;
import android.util.Pair;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ads.FeatureFlags;
import app.ads.Flags;
import app.strings.Strings;
import ads.signals.ServiceContainer;

public final class ExpiringCache {
  public final long maxAgeMillis;
  public final Map<String, Pair<Long, String>> entries;
  public final int maxEntries;

  public ExpiringCache() {
    this.maxEntries = FeatureFlags.instance.store.get(Flags.cacheMaxEntries).intValue();
    this.maxAgeMillis = FeatureFlags.instance.store.get(Flags.cacheMaxAgeMillis).longValue();
    this.entries = Collections.synchronizedMap(new LruCache(this));
  }

  public final void evictExpired() {
    long currentTime = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
    Set<Map.Entry<String, Pair<Long, String>>> entrySet = this.entries.entrySet();
    // Iterating a synchronized map's entry set is not covered by the map's own lock, so a
    // concurrent change is caught and reported rather than thrown to the caller.
    try {
      Iterator<Map.Entry<String, Pair<Long, String>>> it = entrySet.iterator();
      // Entries are kept in insertion order, so eviction stops at the first one still fresh.
      while (it.hasNext()) {
        // An entry aged exactly maxAgeMillis survives. With a 1000 ms limit, an entry stored at
        // 5000 is kept at 6000 and removed at 6001.
        if (currentTime - ((Long) ((Pair) it.next().getValue()).first).longValue() > this.maxAgeMillis) {
          it.remove();
        } else {
          return;
        }
      }
    } catch (ConcurrentModificationException e) {
      SdkState errorReporter = ServiceContainer.INSTANCE.cache;
      String decode = Strings.decode("");
      errorReporter.reportException(e, decode);
    }
  }
}
