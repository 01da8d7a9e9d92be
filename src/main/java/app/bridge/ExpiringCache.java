package app.bridge;

import android.util.Pair;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ads.ErrorReporter;
import app.ads.FeatureFlags;
import app.ads.LogFactory;
import app.ads.SettingKeys;
import app.strings.Strings;
import ads.signals.ServiceContainer;

public final class ExpiringCache {
  public final long maxAgeMillis;
  public final Map<String, Pair<Long, String>> entries;
  public final int maxEntries;

  public ExpiringCache() {
    this.maxEntries = FeatureFlags.INSTANCE.flags.get(SettingKeys.cacheMaxEntries).intValue();
    this.maxAgeMillis = FeatureFlags.INSTANCE.flags.get(SettingKeys.cacheMaxAgeMillis).longValue();
    this.entries = Collections.synchronizedMap(new EvictingMap(this));
  }

  public final void evictExpired() {
    long currentTime = ServiceContainer.INSTANCE.idProvider.currentTime();
    Set<Map.Entry<String, Pair<Long, String>>> entrySet = this.entries.entrySet();
    try {
      Iterator<Map.Entry<String, Pair<Long, String>>> it = entrySet.iterator();
      // Entries are kept in insertion order, so eviction stops at the first one still fresh.
      while (it.hasNext()) {
        if (currentTime - ((Long) ((Pair) it.next().getValue()).first).longValue() > this.maxAgeMillis) {
          it.remove();
        } else {
          return;
        }
      }
    } catch (ConcurrentModificationException e) {
      ErrorReporter errorReporter = ServiceContainer.INSTANCE.cache;
      String decode = Strings.decode("");
      LogFactory.forReporter(errorReporter.context, errorReporter.config).report(e, decode);
    }
  }
}
