/*
 * A LinkedHashMap of string keys to (long, string) pairs that evicts its eldest entry when an
 * insertion takes the size past the ExpiringCache's maxEntries.
 */
package app.bridge;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap<String, Pair<Long, String>> {

    public final ExpiringCache config;

    public LruCache(ExpiringCache config) {
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        // maxEntries is read on each insertion and the map keeps insertion order, so with
        // maxEntries 2 a third put drops the first-inserted key.
        return this.size() > this.config.maxEntries;
    }
}
