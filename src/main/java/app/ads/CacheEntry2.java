package app.ads;

import java.util.LinkedList;

import ads.signals.ServiceContainer;

/**
 * One queue of the preload cache ({@link QueueCache}): the loaded ads kept under one key, at most {@link #capacity}
 * of them, each kept for {@link #ttlMillis} after it was put in, and the queue's timing and hit counters.
 */
public final class CacheEntry2 {
    public final int capacity;
    public final long ttlMillis;
    public final LinkedList<LoadResult<?>> items = new LinkedList<>();
    public final FrameClock timing = new FrameClock();

    public CacheEntry2(int capacity, long ttlMillis) {
        this.capacity = capacity;
        this.ttlMillis = ttlMillis;
    }

    // Drops the ads that have been kept longer than the queue's time to live (the oldest are first).
    public final void removeExpired() {
        long now = ServiceContainer.INSTANCE.idProvider.elapsedRealtime();
        while (!items.isEmpty() && now - items.getFirst().acquiredAt >= ttlMillis) {
            items.removeFirst();
        }
    }

    public final int itemCount() {
        removeExpired();
        return items.size();
    }

    // Takes the oldest ad still fresh, or null; a served ad counts as a hit.
    public final LoadResult<?> poll() {
        removeExpired();
        timing.lastNanos = ServiceContainer.INSTANCE.idProvider.elapsedRealtime();
        timing.sampleCount++;
        LoadResult<?> result = items.pollFirst();
        if (result != null) {
            timing.state.cacheHit = true;
            timing.state.hitCount++;
        }
        return result;
    }
}
