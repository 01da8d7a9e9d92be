package app.ads;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;

public final class TagCache {
    public final ConcurrentHashMap<String, CachedTag> entries = new ConcurrentHashMap<>();
    public final ClockSource clock;

    public TagCache(ClockSource clock) {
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
