package app.ads;

/**
 * How the preload cache ({@link QueueCache}) of one ad format is sized: its name in the debug dump, how many ads a
 * queue keeps and for how long, how many queues it holds and which queue it evicts when full (1 the oldest made,
 * 2 the least recently used, 3 the least used).
 */
public final class CacheConfig2 {
    public final String name;
    public final int queueCapacity;
    public final int ttlSeconds;
    public final int maxEntries;
    public final int evictionPolicy;

    public CacheConfig2(String name, int queueCapacity, int ttlSeconds, int maxEntries, int evictionPolicy) {
        this.name = name;
        this.queueCapacity = queueCapacity;
        this.ttlSeconds = ttlSeconds;
        this.maxEntries = maxEntries;
        this.evictionPolicy = evictionPolicy;
    }
}
