/*
 * Holds CachedTag entries by key in a ConcurrentHashMap and stores a Clock given at construction.
 */
package app.ads;

import app.time.Clock;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;

public final class TagCache {
    public final ConcurrentHashMap<String, CachedTag> entries = new ConcurrentHashMap<>();
    public final Clock clock;

    public TagCache(Clock clock) {
        this.clock = clock;
    }

    @CheckForNull
    public final CachedTag get(String key) {
        if (this.entries.containsKey(key)) {
            return this.entries.get(key);
        }
        return null;
    }
}
