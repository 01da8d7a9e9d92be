/*
 * Keeps a bounded map from keys to per-key queues of LoadResult objects, and admits a result only
 * when its key's queue has room. acquire creates entries on demand, evicting one existing entry by
 * the configured policy when the map is full. It then records access timing, prunes expired items
 * and queues the result. Each call also sends the insert and evict flags and the entry's hit count
 * to the result owner's listener as a ParamsMessage, and dumpState optionally logs the whole
 * table.
 */
package app.ads;

import ads.signals.ServiceContainer;
import app.util.LogUtils;
import app.util.IntAppender;
import app.util.LongAppender;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.GuardedBy;
import text.Strings;

public final class QueueCache implements Cache {
    public final CacheConfig2 config;
    /**
     * Access goes through the synchronized acquire, which also calls dumpState while holding the
     * lock.
     */
    @GuardedBy("this") public final ConcurrentHashMap<CacheKey2, CacheEntry2> entries;
    public final CacheStats stats;

    public QueueCache(CacheConfig2 config) {
        this.entries = new ConcurrentHashMap<>(config.queueCapacity);
        this.config = config;
        this.stats = new CacheStats();
    }

    /**
     * Returns true when loadResult was queued and false when the key's queue was already at
     * capacity. The report and dump happen either way.
     */
    public final synchronized boolean acquire(CacheKey2 key, LoadResult<?> loadResult) {
        CacheEntry2 entry = entries.get(key);
        loadResult.acquiredAt = ServiceContainer.INSTANCE.idProvider.elapsedRealtime();
        if (entry == null) {
            // New entries get the configured queue capacity and a time-to-live converted from
            // seconds to milliseconds, so 30 becomes 30000.
            entry = new CacheEntry2(config.queueCapacity, config.ttlSeconds * 1000);
            // Eviction runs only when the map holds exactly maxEntries, so at most one entry is
            // removed per insert.
            if (entries.size() == config.maxEntries) {
                int policy = config.evictionPolicy;
                CacheKey2 evictKey = null;
                // Eviction policies are numbered from 1; 0 is not a valid value.
                if (policy == 0) {
                    throw new NullPointerException();
                }
                // Ties keep the first candidate met in map iteration order, because only a
                // strictly smaller value replaces it. With lastNanos values of 50, 30 and 70 under
                // policy 2, the entry at 30 goes.
                switch (policy - 1) {
                    case 0:
                        // Evict the entry with the smallest creation time.
                        long minCreatedAt = Long.MAX_VALUE;
                        for (Map.Entry<CacheKey2, CacheEntry2> candidate : entries.entrySet()) {
                            long createdAt = candidate.getValue().timing.startNanos;
                            if (createdAt < minCreatedAt) {
                                minCreatedAt = createdAt;
                                evictKey = candidate.getKey();
                            }
                        }

                        if (evictKey != null) {
                            entries.remove(evictKey);
                        }

                        break;
                    case 1:
                        // Evict the entry with the oldest access time.
                        long minAccessTime = Long.MAX_VALUE;
                        for (Map.Entry<CacheKey2, CacheEntry2> candidate : entries.entrySet()) {
                            long accessTime = candidate.getValue().timing.lastNanos;
                            if (accessTime < minAccessTime) {
                                minAccessTime = accessTime;
                                evictKey = candidate.getKey();
                            }
                        }

                        if (evictKey != null) {
                            entries.remove(evictKey);
                        }

                        break;
                    case 2:
                        // Evict the entry with the fewest accesses.
                        int minAccessCount = Integer.MAX_VALUE;
                        for (Map.Entry<CacheKey2, CacheEntry2> candidate : entries.entrySet()) {
                            int accessCount = candidate.getValue().timing.sampleCount;
                            if (accessCount < minAccessCount) {
                                minAccessCount = accessCount;
                                evictKey = candidate.getKey();
                            }
                        }

                        if (evictKey != null) {
                            entries.remove(evictKey);
                        }

                        break;
                    // For a policy above 3 nothing is removed, but evictCount and the verbose flag
                    // are still set.
                    default:
                        break;
                }

                stats.evictCount++;
                ((ToggleFlags) stats.flags).verbose = true;
            }

            entries.put(key, entry);
            stats.insertCount++;
            ((ToggleFlags) stats.flags).strict = true;
        }

        // Every acquire counts as an access of the entry, whether or not the result is admitted.
        FrameClock timing = entry.timing;
        timing.lastNanos = ServiceContainer.INSTANCE.idProvider.elapsedRealtime();
        timing.sampleCount++;
        // Expired items are pruned before the capacity check, so stale results free their slots.
        entry.removeExpired();
        boolean allowed;
        if (entry.items.size() == entry.capacity) {
            allowed = false;
        } else {
            entry.items.add(loadResult);
            allowed = true;
        }
        stats.acquireCount++;
        // The flags and entry state are copied and then reset, so each report carries only what
        // happened since the previous acquire. An insert sets strict, an eviction sets verbose.
        ToggleFlags flagsSnapshot = ((ToggleFlags) stats.flags).copy();
        ToggleFlags currentFlags = (ToggleFlags) stats.flags;
        currentFlags.strict = false;
        currentFlags.verbose = false;
        FrameClock entryTiming = entry.timing;
        EntryData dataSnapshot = entryTiming.state.copy();
        EntryData currentData = entryTiming.state;
        currentData.cacheHit = false;
        currentData.hitCount = 0;
        ParamsBuilder paramsBuilder = ParamsMessage.newBuilder();
        ParamBuilder paramBuilder = ParamMessage.newBuilder();
        paramBuilder.setFormat(com.google.android.gms.internal.ads.j_2.o);
        MessageBuilder2 configBuilder = ConfigProto.newBuilder();
        boolean strict = flagsSnapshot.strict;
        // Each setter below is guarded the same way: a builder marked built runs copyOnWrite and
        // clears the mark before its instance is changed.
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigProto.setEnabled((ConfigProto) configBuilder.instance, strict);
        boolean verbose = flagsSnapshot.verbose;
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigProto.setVerbose((ConfigProto) configBuilder.instance, verbose);
        int level = dataSnapshot.hitCount;
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigProto.setLevel((ConfigProto) configBuilder.instance, level);
        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWrite();
            paramBuilder.isBuilt = false;
        }
        ParamMessage.setConfig(paramBuilder.instance, (ConfigProto) configBuilder.build());
        paramsBuilder.addParams(paramBuilder);
        ParamsMessage params = paramsBuilder.build();
        // The listener gets the report synchronously, still inside the cache lock.
        loadResult.owner.listener.onSignals(new MultiTypeHolder<>(params));
        this.dumpState();
        return allowed;
    }

    /**
     * Writes nothing unless the feature flag is on. The text starts with a header holding the
     * config name and counters. Each entry then gets two lines, with one marker per queued item
     * and one per free slot up to queueCapacity. Bare row numbers fill the unused entry slots up
     * to maxEntries.
     */
    public final void dumpState() {
        Flag<Boolean> flag = Flags.flagSetting255;
        if (FeatureFlags.instance.store.get(flag).booleanValue()) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.config.name);
            builder.append(Strings.get(""));
            CacheStats stats = this.stats;
            StringBuilder statsLine = new StringBuilder();
            statsLine.append(Strings.get(""));
            IntAppender.append(statsLine, stats.createdCount, "");
            IntAppender.append(statsLine, stats.insertCount, "");
            IntAppender.append(statsLine, stats.evictCount, "");
            IntAppender.append(statsLine, stats.acquireCount, "");
            builder.append(statsLine.append(stats.state).append("\n").toString());
            int row = 0;

            for (Map.Entry<CacheKey2, CacheEntry2> entry : entries.entrySet()) {
                ++row;
                builder.append(row);
                builder.append(Strings.get(""));
                builder.append(entry.getValue());
                builder.append(Strings.get(""));
                builder.append(entry.getKey().hashCode());
                builder.append("    ");

                for (int filled = 0; filled < entry.getValue().itemCount(); ++filled) {
                    builder.append(Strings.get(""));
                }

                for (int empty = entry.getValue().itemCount(); empty < config.queueCapacity; ++empty) {
                    builder.append(Strings.get(""));
                }

                builder.append("\n");
                FrameClock timing = entry.getValue().timing;
                StringBuilder timingLine = new StringBuilder();
                timingLine.append(Strings.get(""));
                LongAppender.append(timingLine, timing.startNanos, "");
                LongAppender.append(timingLine, timing.lastNanos, "");
                IntAppender.append(timingLine, timing.sampleCount, "");
                IntAppender.append(timingLine, timing.errorCount, "");
                builder.append(timingLine.append(timing.state).toString());
                builder.append("\n");
            }

            // Numbering continues from the last entry, so 2 entries with maxEntries 4 append rows
            // 3 and 4.
            while (row < config.maxEntries) {
                ++row;
                IntAppender.append(builder, row, "");
            }

            LogUtils.logDebug(builder.toString());
        }

    }
}
