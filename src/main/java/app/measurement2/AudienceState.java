/*
 * Tracks the filter evaluation state of one audience for one app id and turns it into an EventItem
 * message. Each BaseFilter passed to applyUpdate is keyed by its getVersion() value. That key
 * indexes two bit sets of current and previous results and two maps of timestamps divided by 1000.
 * buildProto reads all four structures, plus the enabled flag and any snapshot, to build the
 * message, and sorts each timestamp list in place as it goes. One constructor starts empty and
 * enabled; the other takes stored bit sets and timestamp maps and starts disabled.
 */
package app.measurement2;

import app.proto.BuilderBase;
import app.proto.CounterMessage;
import app.proto.EventItem;
import app.proto.IntLongsPair;
import app.proto.Metrics;
import app.proto.PlatformChecks;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AudienceState {
    /**
     * Optional metrics set as-is on the built EventItem; when null, buildProto leaves that field
     * unset.
     */
    public Metrics snapshot;
    public final FilterBatchLoader owner;
    public String appId;
    public boolean enabled;
    /**
     * Bit i holds the latest result for the filter whose getVersion() is i; an update whose result
     * is null leaves the bit as it was.
     */
    public BitSet currentResults;
    public BitSet previousResults;
    /**
     * Per filter index, the largest primary timestamp seen so far, after integer division by 1000.
     */
    public Map<Integer, Long> eventTimestamps;
    /**
     * Per filter index, secondary timestamps divided by 1000, kept in arrival order until
     * buildProto sorts them.
     */
    public Map<Integer, List<Long>> timestampLists;

    public AudienceState(FilterBatchLoader owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        enabled = true;
        currentResults = new BitSet();
        previousResults = new BitSet();
        eventTimestamps = new androidx.collection.ArrayMap<>();
        timestampLists = new androidx.collection.ArrayMap<>();
    }

    /**
     * Null fields of the update are skipped, so a partial update changes only the parts it
     * carries.
     */
    public final void applyUpdate(BaseFilter update) {
        int index = update.getVersion();
        Boolean previousEvaluated = update.evaluated;
        if (previousEvaluated != null) {
            this.previousResults.set(index, previousEvaluated.booleanValue());
        }
        Boolean currentEvaluated = update.result;
        if (currentEvaluated != null) {
            this.currentResults.set(index, currentEvaluated.booleanValue());
        }
        Long primaryTimestamp = update.timestamp;
        if (primaryTimestamp != null) {
            Map<Integer, Long> eventTimestamps = this.eventTimestamps;
            Integer key = index;
            Long current = eventTimestamps.get(key);
            // Integer division truncates, so 1234567 becomes 1234. The stored value is replaced
            // only by a strictly larger one, so an equal or earlier timestamp is ignored.
            long localMillis = primaryTimestamp.longValue() / 1000;
            if (current == null || localMillis > current.longValue()) {
                this.eventTimestamps.put(key, localMillis);
            }
        }
        Long secondaryTimestamp = update.secondaryTimestamp;
        if (secondaryTimestamp != null) {
            Map<Integer, List<Long>> timestampLists = this.timestampLists;
            Integer key = index;
            List<Long> current2 = timestampLists.get(key);
            // The list is created on first use and put in the map before it is filled, so the adds
            // below reach the map.
            if (current2 == null) {
                current2 = new ArrayList<>();
                this.timestampLists.put(key, current2);
            }
            // An applicable update drops earlier timestamps, leaving only the one added below.
            if (update.isApplicable()) {
                current2.clear();
            }
            PlatformChecks.check();
            // With this flag on, a required update also clears the list.
            if (this.owner.host.flags.getBooleanFlag(this.appId, Settings2.resetPendingFlag)) {
                if (update.isRequired()) {
                    current2.clear();
                }
            }
            PlatformChecks.check();
            // With the flag on, duplicates are skipped, so adding 5 to [5] leaves [5]; with it
            // off, [5] becomes [5, 5].
            if (this.owner.host.flags.getBooleanFlag(this.appId, Settings2.resetPendingFlag)) {
                long localMillis2 = update.secondaryTimestamp / 1000;
                Long secondaryLocal = localMillis2;
                if (!current2.contains(secondaryLocal)) {
                    current2.add(secondaryLocal);
                }
            } else {
                long timestamp = update.secondaryTimestamp.longValue() / 1000;
                current2.add(timestamp);
            }
        }
    }

    /**
     * Before each setter, the isBuilt check calls copyOnWrite and clears the flag, so writes go to
     * a fresh instance once a builder has been built.
     */
    public final EventItem buildProto(int index) {
        BuilderBase builder = EventItem.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventItem.setIndex((EventItem) builder.instance, index);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventItem.setEnabled((EventItem) builder.instance, this.enabled);
        Metrics metrics = this.snapshot;
        if (metrics != null) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventItem.setSnapshot((EventItem) builder.instance, metrics);
        }
        BuilderBase metricsBuilder = Metrics.newBuilder();
        // Both bit sets are converted to lists of longs by EventUtils.bitSetToLongs before being
        // set on the metrics.
        List<Long> currentLongs = EventUtils.bitSetToLongs(this.currentResults);
        if (metricsBuilder.isBuilt) {
            metricsBuilder.copyOnWrite();
            metricsBuilder.isBuilt = false;
        }
        Metrics.setCurrentResults((Metrics) metricsBuilder.instance, currentLongs);
        List<Long> previousLongs = EventUtils.bitSetToLongs(this.previousResults);
        if (metricsBuilder.isBuilt) {
            metricsBuilder.copyOnWrite();
            metricsBuilder.isBuilt = false;
        }
        Metrics.setPreviousResults((Metrics) metricsBuilder.instance, previousLongs);
        Map<Integer, Long> eventTimestamps = this.eventTimestamps;
        List<CounterMessage> counters = null;
        // A null map leaves the event counts unset, unlike timestampLists below, which falls back
        // to an empty list.
        if (eventTimestamps == null) {
            counters = null;
        } else {
            counters = new ArrayList<>(eventTimestamps.size());
            for (Integer key : this.eventTimestamps.keySet()) {
                int idKey = key;
                Long timestamp = this.eventTimestamps.get(idKey);
                // Keys mapped to null produce no counter message.
                if (timestamp == null) {
                    continue;
                } else {
                    BuilderBase counterBuilder = CounterMessage.newBuilder();
                    if (counterBuilder.isBuilt) {
                        counterBuilder.copyOnWrite();
                        counterBuilder.isBuilt = false;
                    }
                    // The filter index goes into the count field and its timestamp into the
                    // timestamp field.
                    CounterMessage.setCount((CounterMessage) counterBuilder.instance, idKey);
                    long timestampValue = timestamp;
                    if (counterBuilder.isBuilt) {
                        counterBuilder.copyOnWrite();
                        counterBuilder.isBuilt = false;
                    }
                    CounterMessage.setTimestamp((CounterMessage) counterBuilder.instance, timestampValue);
                    counters.add((CounterMessage) counterBuilder.build());
                }
            }
        }
        if (counters != null) {
            if (metricsBuilder.isBuilt) {
                metricsBuilder.copyOnWrite();
                metricsBuilder.isBuilt = false;
            }
            Metrics.setEventCounts((Metrics) metricsBuilder.instance, counters);
        }
        Map<Integer, List<Long>> timestampLists = this.timestampLists;
        List<IntLongsPair> intLongsPairs = null;
        if (timestampLists == null) {
            intLongsPairs = Collections.emptyList();
        } else {
            ArrayList<IntLongsPair> list = new ArrayList<>(timestampLists.size());
            for (Integer key : this.timestampLists.keySet()) {
                BuilderBase pairBuilder = IntLongsPair.newBuilder();
                int idKey = key;
                if (pairBuilder.isBuilt) {
                    pairBuilder.copyOnWrite();
                    pairBuilder.isBuilt = false;
                }
                IntLongsPair.setKey((IntLongsPair) pairBuilder.instance, idKey);
                List<Long> timestamps = this.timestampLists.get(key);
                // A key with a null list still yields a pair, with only its key set.
                if (timestamps != null) {
                    // The sort is in place, so the stored list stays sorted after this call.
                    Collections.sort(timestamps);
                    if (pairBuilder.isBuilt) {
                        pairBuilder.copyOnWrite();
                        pairBuilder.isBuilt = false;
                    }
                    IntLongsPair.setValues((IntLongsPair) pairBuilder.instance, timestamps);
                }
                list.add((IntLongsPair) pairBuilder.build());
            }
            intLongsPairs = list;
        }
        if (metricsBuilder.isBuilt) {
            metricsBuilder.copyOnWrite();
            metricsBuilder.isBuilt = false;
        }
        Metrics.setTimestampLists((Metrics) metricsBuilder.instance, intLongsPairs);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventItem.setMetrics((EventItem) builder.instance, (Metrics) metricsBuilder.build());
        return (EventItem) builder.build();
    }

    /**
     * Rebuilds state from stored data. The bit sets and the first timestamp map are kept by
     * reference as passed in, and enabled starts false.
     */
    public AudienceState(FilterBatchLoader owner, String appId, Metrics snapshot, BitSet currentResults, BitSet previousResults, Map<Integer, Long> eventTimestamps, Map<Integer, Long> latestEventTimestamps) {
        this.owner = owner;
        this.appId = appId;
        this.currentResults = currentResults;
        this.previousResults = previousResults;
        this.eventTimestamps = eventTimestamps;
        this.timestampLists = new androidx.collection.ArrayMap<>();
        // Each stored timestamp starts a list of its own
        for (Integer key : ((androidx.collection.ArrayMap<Integer, Long>) latestEventTimestamps).keySet()) {
            // latestEventTimestamps must be an androidx ArrayMap, or the cast above throws
            // ClassCastException; each list starts with one element, e.g. key 3 with 900 gives
            // [900].
            ArrayList<Long> timestamps = new ArrayList<>();
            timestamps.add(latestEventTimestamps.get(key));
            this.timestampLists.put(key, timestamps);
        }
        // Until the field is changed, buildProto writes false for enabled on restored state.
        this.enabled = false;
        this.snapshot = snapshot;
    }
}
