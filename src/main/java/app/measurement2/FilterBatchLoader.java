/*
 * Evaluates an app's stored audience filters against a batch of events and measurement messages,
 * and writes back one result row per audience that did not fail. evaluateFilters first resets the
 * per-call state held in the public fields. It may set a stored value to 0, then loads prior
 * per-audience Metrics and turns each into an AudienceState. Next it runs event filters and
 * property filters: passing updates go through getOrCreateFilterState, and failures are collected
 * in failedFilterIds. hasResult lets each filter see the audience's current result for its own
 * filter id. The fields are null until evaluateFilters runs, so both helpers depend on a call to
 * it being under way.
 */
package app.measurement2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.proto.ClientConfig;
import app.proto.CounterMessage;
import app.proto.Event;
import app.proto.FilterConfig;
import app.proto.EventItem;
import protos.FilterResults;
import protos.FlagCache;
import app.proto.IntLongsPair;
import app.proto.MeasurementMessage;
import app.proto.Metrics;
import protos.MetricsBuilder;
import text.Strings;

/**
 * Because the batch state lives in instance fields, a second evaluateFilters call overwrites the
 * first call's appId, sets, maps and time bounds.
 */
public final class FilterBatchLoader extends BaseService {
    /**
     * App id of the current batch; it is checked non-empty and used as the selection argument of
     * every query and write.
     */
    public String appId;
    /**
     * Audience ids that failed an event or property filter in this batch. They are removed from
     * filterStates before results are built, so a failed audience gives neither an EventItem nor a
     * stored row.
     */
    public Set<Integer> failedFilterIds;
    /**
     * Per-audience evaluation state keyed by audience id; it is seeded from stored Metrics and
     * extended lazily by getOrCreateFilterState.
     */
    public Map<Integer, AudienceState> filterStates;
    /**
     * Batch time bounds in milliseconds. If either is null, the session timestamp override is
     * skipped; both are passed unchanged to every EventFilter and RuleFilter.
     */
    public Long startTimeMillis;
    public Long endTimeMillis;

    public FilterBatchLoader(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Runs in stages: an optional reset, a session filter load, loading stored metrics into
     * AudienceState, event evaluation, property evaluation, then persistence. It returns one
     * EventItem per audience whose state did not fail. A SQLiteException in a loading query is
     * logged and treated as an empty result instead of being thrown.
     */
    public final List<EventItem> evaluateFilters(String appId, List<Event> events, List<MeasurementMessage> measurements, Long startTimeMillis, Long endTimeMillis) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(events);
        Preconditions.checkNotNull(measurements);
        this.appId = appId;
        // Fresh sets and maps are created on each call, so nothing from a previous batch carries
        // into this one.
        this.failedFilterIds = new HashSet<>();
        this.filterStates = new ArrayMap<>();
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        // matchedEvent becomes true when at least one event's name equals the Strings.decode
        // constant, and the scan stops at the first such event. It triggers both the stored reset
        // and the pruning of stored metrics below.
        boolean matchedEvent = false;
        Iterator<Event> it = events.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (Strings.decode("").equals(it.next().getName())) {
                matchedEvent = true;
                break;
            }
        }
        // ensureLoaded is called before each flag read. Both flags must be on for the session
        // filter load and the timestamp override to happen.
        FlagCache.ensureLoaded();
        boolean overrideEnabled = this.service.getConfig().getBooleanFlag(this.appId, Settings2.FILTER_TIMESTAMP_OVERRIDE);
        FlagCache.ensureLoaded();
        boolean lookupEnabled = this.service.getConfig().getBooleanFlag(this.appId, Settings2.FILTER_TIMESTAMP_LOOKUP);
        // Sets one stored column to 0 for this app's rows. A SQLiteException here is logged and
        // the batch continues.
        if (matchedEvent) {
            MeasurementStore resetStore = this.processor.getDatabase();
            String resetAppId = this.appId;
            resetStore.checkOnWorkerThread();
            resetStore.assertInitialized();
            Preconditions.checkNotEmpty(resetAppId);
            ContentValues resetValues = new ContentValues();
            resetValues.put(Strings.decode(""), Integer.valueOf(0));
            try {
                SQLiteDatabase resetDatabase = resetStore.openDatabase();
                resetDatabase.update(Strings.decode(""), resetValues, Strings.decode(""), new String[]{resetAppId});
            } catch (SQLiteException e) {
                resetStore.service.getLog().error.log(Strings.decode(""), b_2.t(resetAppId), e);
            }
        }
        // Session-scoped filters grouped by audience id; this stays empty unless both flags are
        // on.
        Map<Integer, List<FilterConfig>> sessionFilters = Collections.emptyMap();
        if (lookupEnabled && overrideEnabled) {
            MeasurementStore sessionStore = this.processor.getDatabase();
            String sessionAppId = this.appId;
            Preconditions.checkNotEmpty(sessionAppId);
            ArrayMap<Integer, List<FilterConfig>> loadedSessionFilters = new ArrayMap<>();
            SQLiteDatabase sessionDatabase = sessionStore.openDatabase();
            Cursor sessionCursor = null;
            try {
                // Column 0 is read as the audience id and column 1 as the serialized FilterConfig.
                sessionCursor = sessionDatabase.query(Strings.decode(""), new String[]{Strings.decode(""), Strings.decode("")},
                        Strings.decode(""), new String[]{sessionAppId}, null, null, null);
                if (!sessionCursor.moveToFirst()) {
                    sessionFilters = Collections.emptyMap();
                } else {
                    do {
                        byte[] blob = sessionCursor.getBlob(1);
                        try {
                            FilterConfig filter = EventUtils.mergeFrom(FilterConfig.newBuilder(), blob).build();
                            // Only filters reporting isSessionScoped are kept; the other rows are
                            // read but dropped.
                            if (filter.isSessionScoped()) {
                                Integer audienceId = sessionCursor.getInt(0);
                                List<FilterConfig> filters = loadedSessionFilters.get(audienceId);
                                if (filters == null) {
                                    filters = new ArrayList<>();
                                    loadedSessionFilters.put(audienceId, filters);
                                }
                                filters.add(filter);
                            }
                        } catch (IOException e) {
                            sessionStore.service.getLog().error.log(Strings.decode(""), b_2.t(sessionAppId), e);
                        }
                    } while (sessionCursor.moveToNext());
                    sessionFilters = loadedSessionFilters;
                }
            } catch (SQLiteException e) {
                sessionStore.service.getLog().error.log(Strings.decode(""), b_2.t(sessionAppId), e);
                sessionFilters = Collections.emptyMap();
            } finally {
                if (sessionCursor != null) {
                    sessionCursor.close();
                }
            }
        }
        // Loads stored Metrics per audience id. This unpruned map, not the pruned copy, is what
        // each AudienceState receives as its stored metrics.
        MeasurementStore store = this.processor.getDatabase();
        String storeAppId = this.appId;
        store.checkOnWorkerThread();
        store.assertInitialized();
        Preconditions.checkNotEmpty(storeAppId);
        SQLiteDatabase database = store.openDatabase();
        Cursor cursor = null;
        Map<Integer, Metrics> metricsByAudience;
        try {
            cursor = database.query(Strings.decode(""), new String[]{Strings.decode(""), Strings.decode("")},
                    Strings.decode(""), new String[]{storeAppId}, null, null, null);
            if (!cursor.moveToFirst()) {
                metricsByAudience = Collections.emptyMap();
            } else {
                ArrayMap<Integer, Metrics> loadedMetrics = new ArrayMap<>();
                metricsByAudience = loadedMetrics;
                do {
                    int audienceId = cursor.getInt(0);
                    byte[] blob = cursor.getBlob(1);
                    try {
                        Metrics metrics = EventUtils.mergeFrom(Metrics.newBuilder(), blob).build();
                        loadedMetrics.put(audienceId, metrics);
                    } catch (IOException e) {
                        store.service.getLog().error.log(Strings.decode(""), b_2.t(storeAppId), audienceId, e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            store.service.getLog().error.log(Strings.decode(""), b_2.t(storeAppId), e);
            metricsByAudience = Collections.emptyMap();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!metricsByAudience.isEmpty()) {
            // The key set is copied before pruning. Audiences whose metrics are pruned away
            // therefore still get an AudienceState, starting from empty bit sets.
            HashSet<Integer> audienceIds = new HashSet<>(metricsByAudience.keySet());
            Map<Integer, Metrics> filteredMetrics;
            // When matchedEvent is set, bits tied to the filter ids from the raw query are taken
            // out of each audience's metrics before the bit sets are built.
            if (matchedEvent) {
                String filterAppId = this.appId;
                Preconditions.checkNotEmpty(filterAppId);
                Preconditions.checkNotNull(metricsByAudience);
                ArrayMap<Integer, Metrics> prunedMetrics = new ArrayMap<>();
                if (!metricsByAudience.isEmpty()) {
                    MeasurementStore filterStore = this.processor.getDatabase();
                    filterStore.checkOnWorkerThread();
                    filterStore.assertInitialized();
                    Preconditions.checkNotEmpty(filterAppId);
                    ArrayMap<Integer, List<Integer>> loadedFilterIds = new ArrayMap<>();
                    Map<Integer, List<Integer>> filterIdsByAudience = loadedFilterIds;
                    SQLiteDatabase filterDatabase = filterStore.openDatabase();
                    Cursor filterCursor = null;
                    try {
                        // The raw query takes the app id twice. Its rows give the audience id in
                        // column 0 and a filter id in column 1, grouped into one list per
                        // audience.
                        filterCursor = filterDatabase.rawQuery(Strings.decode(""), new String[]{filterAppId, filterAppId});
                        if (filterCursor.moveToFirst()) {
                            do {
                                Integer audienceId = filterCursor.getInt(0);
                                List<Integer> filterIds = loadedFilterIds.get(audienceId);
                                if (filterIds == null) {
                                    filterIds = new ArrayList<>();
                                    loadedFilterIds.put(audienceId, filterIds);
                                }
                                filterIds.add(Integer.valueOf(filterCursor.getInt(1)));
                            } while (filterCursor.moveToNext());
                        } else {
                            filterIdsByAudience = Collections.emptyMap();
                        }
                    } catch (SQLiteException e) {
                        filterStore.service.getLog().error.log(Strings.decode(""), b_2.t(filterAppId), e);
                        filterIdsByAudience = Collections.emptyMap();
                    } finally {
                        if (filterCursor != null) {
                            filterCursor.close();
                        }
                    }
                    // Audiences with no listed filter ids keep their metrics unchanged. Otherwise
                    // the validator's clearBits result for the result bits decides. An empty
                    // result leaves the audience out of prunedMetrics, so it later reads metrics
                    // as null. A non-empty result replaces both bit lists, and
                    // removeEventTimestamps or removeSequenceTimestamps is called for each
                    // original index whose filter id is listed.
                    for (Integer audienceId : metricsByAudience.keySet()) {
                        int audienceIdValue = audienceId;
                        Metrics metrics = metricsByAudience.get(audienceId);
                        List<Integer> filterIds = filterIdsByAudience.get(audienceId);
                        if (filterIds != null && !filterIds.isEmpty()) {
                            List<Long> resultBits = this.processor.getValidator().clearBits(metrics.getResultBits(), filterIds);
                            if (!resultBits.isEmpty()) {
                                MetricsBuilder builder = metrics.toBuilder();
                                builder.clearResultBits();
                                builder.addAllResultBits(resultBits);
                                List<Long> evaluatedBits = this.processor.getValidator().clearBits(metrics.getEvaluatedBits(), filterIds);
                                builder.clearEvaluatedBits();
                                builder.addAllEvaluatedBits(evaluatedBits);
                                for (int i = 0; i < metrics.getEventTimestampsCount(); i++) {
                                    if (filterIds.contains(metrics.getEventTimestamps(i).getFilterId())) {
                                        builder.removeEventTimestamps(i);
                                    }
                                }
                                for (int i = 0; i < metrics.getSequenceTimestampsCount(); i++) {
                                    if (filterIds.contains(metrics.getSequenceTimestamps(i).getFilterId())) {
                                        builder.removeSequenceTimestamps(i);
                                    }
                                }
                                prunedMetrics.put(audienceIdValue, (Metrics) builder.build());
                            }
                        } else {
                            prunedMetrics.put(audienceId, metrics);
                        }
                    }
                }
                filteredMetrics = prunedMetrics;
            } else {
                filteredMetrics = metricsByAudience;
            }
            // Builds one AudienceState per stored audience from the pruned metrics, or from empty
            // bit sets and maps when pruning removed the audience.
            for (Integer audienceId : audienceIds) {
                int audienceIdValue = audienceId;
                Metrics metrics = filteredMetrics.get(audienceIdValue);
                BitSet resultBitSet = new BitSet();
                BitSet evaluatedBitSet = new BitSet();
                // Event timestamps per filter id; an entry without a timestamp is stored as null
                // rather than skipped.
                Map<Integer, Long> eventTimestamps = new ArrayMap<>();
                if (metrics != null && metrics.getEventTimestampsCount() != 0) {
                    for (CounterMessage counterMessage : metrics.getEventTimestampsList()) {
                        if (counterMessage.hasFilterId()) {
                            eventTimestamps.put(counterMessage.getFilterId(), counterMessage.hasTimestamp() ? Long.valueOf(counterMessage.getTimestamp()) : null);
                        }
                    }
                }
                Map<Integer, Long> sequenceTimestamps = new ArrayMap<>();
                if (metrics != null && metrics.getSequenceTimestampsCount() != 0) {
                    for (IntLongsPair intLongsPair : metrics.getSequenceTimestampsList()) {
                        // Only the last timestamp of each sequence list is kept, and lists with no
                        // timestamps are ignored. Example: a pair with filter id 4 and timestamps
                        // [10, 25, 40] contributes 4 -> 40.
                        if (intLongsPair.hasFilterId() && intLongsPair.getTimestampsCount() > 0) {
                            sequenceTimestamps.put(intLongsPair.getFilterId(), intLongsPair.getTimestamps(intLongsPair.getTimestampsCount() - 1));
                        }
                    }
                }
                // Walks every bit index the evaluated list can hold. An index set in both the
                // evaluated and result bits keeps its event timestamp. Any other index, whether
                // evaluated with a clear result or not evaluated, has its event timestamp removed,
                // while sequence timestamps are left alone. Example: with one evaluated long,
                // indices 0 to 63 are checked; if bit 3 is evaluated but its result bit is clear,
                // only evaluatedBitSet gets 3 and filter 3's event timestamp is dropped.
                if (metrics != null) {
                    // Each stored long holds 64 filter bits
                    for (int i = 0; i < metrics.getEvaluatedBitsCount() * 64; i++) {
                        if (EventUtils.isBitSet(metrics.getEvaluatedBits(), i)) {
                            this.service.getLog().verbose.log(Strings.decode(""), audienceIdValue, i);
                            evaluatedBitSet.set(i);
                            if (EventUtils.isBitSet(metrics.getResultBits(), i)) {
                                resultBitSet.set(i);
                                continue;
                            }
                        }
                        eventTimestamps.remove(Integer.valueOf(i));
                    }
                }
                // storedMetrics comes from the unpruned map, so the AudienceState holds the
                // metrics as read from the store even when its bit sets came from a pruned copy.
                Metrics storedMetrics = metricsByAudience.get(audienceId);
                // With both flags on and both bounds present, each session-scoped filter of this
                // audience has its existing timestamps replaced by a whole-second value. Filter
                // ids with no entry are not added.
                if (lookupEnabled && overrideEnabled) {
                    List<FilterConfig> filters = sessionFilters.get(audienceId);
                    if (filters != null && this.endTimeMillis != null && this.startTimeMillis != null) {
                        for (FilterConfig filter : filters) {
                            int filterId = filter.getFilterId();
                            // Converts milliseconds to seconds by integer division, so 5,999 ms
                            // gives 5. usesStartTime switches the source from the end bound to the
                            // start bound.
                            long seconds = this.endTimeMillis / 1000L;
                            if (filter.usesStartTime()) {
                                seconds = this.startTimeMillis / 1000L;
                            }
                            Integer filterKey = filterId;
                            if (eventTimestamps.containsKey(filterKey)) {
                                eventTimestamps.put(filterKey, seconds);
                            }
                            if (sequenceTimestamps.containsKey(filterKey)) {
                                sequenceTimestamps.put(filterKey, seconds);
                            }
                        }
                    }
                }
                // Stored under the audience id, so getOrCreateFilterState later returns this same
                // object for event and property updates.
                AudienceState audienceState = new AudienceState(this, this.appId, storedMetrics, resultBitSet, evaluatedBitSet, eventTimestamps, sequenceTimestamps);
                this.filterStates.put(audienceIdValue, audienceState);
            }
        }
        // Event stage: each event is processed, its aggregate counters are updated and saved, and
        // then every audience's filters for the processed name are evaluated in order.
        if (!events.isEmpty()) {
            EventRecord2 eventRecord2 = new EventRecord2(this);
            SimpleArrayMap<String, Map<Integer, List<FilterConfig>>> filtersByEvent = new ArrayMap<>();
            for (Event event : events) {
                // A null from process skips the event entirely, with no aggregate update and no
                // filter evaluation.
                Event processedEvent = eventRecord2.process(this.appId, event);
                if (processedEvent != null) {
                    MeasurementStore aggregateStore = this.processor.getDatabase();
                    String aggregateAppId = this.appId;
                    String processedName = processedEvent.getName();
                    // The aggregate is looked up by the incoming event's name, while the warning
                    // and the filter lookup use the processed event's name.
                    ServiceRecord existingAggregate = aggregateStore.readTriggerRecord(aggregateAppId, event.getName());
                    ServiceRecord aggregate;
                    // A missing aggregate starts with its first three counters at 1 and the
                    // event's timestamp. An existing one has those three counters raised by one
                    // and its other fields copied; for example, counters 7, 7, 3 become 8, 8, 4.
                    if (existingAggregate == null) {
                        aggregateStore.service.getLog().warn.log(Strings.decode(""), b_2.t(aggregateAppId), aggregateStore.service.getFormatter().maskEventName(processedName));
                        aggregate = new ServiceRecord(aggregateAppId, event.getName(), 1L, 1L, 1L, event.getTimestamp(), 0L, null, null, null, null);
                    } else {
                        aggregate = new ServiceRecord(existingAggregate.packageName, existingAggregate.origin, existingAggregate.createdAt + 1L, existingAggregate.firstOpenAt + 1L, existingAggregate.lastSeenAt + 1L, existingAggregate.lastEventAt, existingAggregate.lastBundleAt, existingAggregate.installCount, existingAggregate.sessionCount, existingAggregate.trialEndAt, existingAggregate.consentGranted);
                    }
                    // Saved before any filter runs. The aggregateCreatedAt value passed to each
                    // EventFilter is the already incremented one.
                    this.processor.getDatabase().saveServiceRecord(aggregate);
                    long aggregateCreatedAt = aggregate.createdAt;
                    String eventName = processedEvent.getName();
                    // Filters are cached per processed event name for the rest of the batch, empty
                    // results included, so each name queries the store at most once.
                    Map<Integer, List<FilterConfig>> eventFilters = filtersByEvent.get(eventName);
                    if (eventFilters == null) {
                        MeasurementStore filterStore = this.processor.getDatabase();
                        String filterAppId = this.appId;
                        filterStore.checkOnWorkerThread();
                        filterStore.assertInitialized();
                        Preconditions.checkNotEmpty(filterAppId);
                        Preconditions.checkNotEmpty(eventName);
                        ArrayMap<Integer, List<FilterConfig>> loadedEventFilters = new ArrayMap<>();
                        SQLiteDatabase filterDatabase = filterStore.openDatabase();
                        Cursor filterCursor = null;
                        try {
                            filterCursor = filterDatabase.query(Strings.decode(""), new String[]{Strings.decode(""), Strings.decode("")},
                                    Strings.decode(""), new String[]{filterAppId, eventName}, null, null, null);
                            if (!filterCursor.moveToFirst()) {
                                eventFilters = Collections.emptyMap();
                            } else {
                                do {
                                    byte[] blob = filterCursor.getBlob(1);
                                    try {
                                        FilterConfig filter = EventUtils.mergeFrom(FilterConfig.newBuilder(), blob).build();
                                        // Unlike the session load, every parsed filter is kept
                                        // here, grouped by the audience id in column 0.
                                        Integer audienceId = filterCursor.getInt(0);
                                        List<FilterConfig> filters = loadedEventFilters.get(audienceId);
                                        if (filters == null) {
                                            filters = new ArrayList<>();
                                            loadedEventFilters.put(audienceId, filters);
                                        }
                                        filters.add(filter);
                                    } catch (IOException e) {
                                        filterStore.service.getLog().error.log(Strings.decode(""), b_2.t(filterAppId), e);
                                    }
                                } while (filterCursor.moveToNext());
                                eventFilters = loadedEventFilters;
                            }
                        } catch (SQLiteException e) {
                            filterStore.service.getLog().error.log(Strings.decode(""), b_2.t(filterAppId), e);
                            eventFilters = Collections.emptyMap();
                        } finally {
                            if (filterCursor != null) {
                                filterCursor.close();
                            }
                        }
                        filtersByEvent.put(eventName, eventFilters);
                    }
                    // An audience already in failedFilterIds is logged and skipped. Otherwise its
                    // filters run in stored order, and each passing filter's update is applied to
                    // the audience state. The first failing filter marks the audience failed and
                    // stops the rest, leaving updates from earlier passing filters in place.
                    for (Integer audienceId : eventFilters.keySet()) {
                        int audienceIdValue = audienceId;
                        if (this.failedFilterIds.contains(audienceId)) {
                            this.service.getLog().verbose.log(Strings.decode(""), audienceId);
                            continue;
                        }
                        boolean passed = true;
                        for (FilterConfig filter : eventFilters.get(audienceId)) {
                            EventFilter eventFilter = new EventFilter(this, this.appId, audienceIdValue, filter);
                            // hasResult supplies the audience's current result for this filter id,
                            // or false when the audience has no state yet.
                            passed = eventFilter.evaluate(this.startTimeMillis, this.endTimeMillis, processedEvent, aggregateCreatedAt, aggregate, hasResult(audienceIdValue, filter.getFilterId()));
                            if (!passed) {
                                this.failedFilterIds.add(audienceIdValue);
                                break;
                            }
                            getOrCreateFilterState(audienceIdValue).applyUpdate(eventFilter);
                        }
                        if (!passed) {
                            this.failedFilterIds.add(audienceIdValue);
                        }
                    }
                }
            }
        }
        // Property stage: works like the event stage, but uses ClientConfig filters looked up and
        // cached per measurement label, and keeps no aggregate record.
        if (!measurements.isEmpty()) {
            SimpleArrayMap<String, Map<Integer, List<ClientConfig>>> filtersByProperty = new ArrayMap<>();
            for (MeasurementMessage measurementMessage : measurements) {
                String propertyName = measurementMessage.getLabel();
                Map<Integer, List<ClientConfig>> propertyFilters = filtersByProperty.get(propertyName);
                if (propertyFilters == null) {
                    MeasurementStore filterStore = this.processor.getDatabase();
                    String filterAppId = this.appId;
                    filterStore.checkOnWorkerThread();
                    filterStore.assertInitialized();
                    Preconditions.checkNotEmpty(filterAppId);
                    Preconditions.checkNotEmpty(propertyName);
                    ArrayMap<Integer, List<ClientConfig>> loadedPropertyFilters = new ArrayMap<>();
                    SQLiteDatabase filterDatabase = filterStore.openDatabase();
                    Cursor filterCursor = null;
                    try {
                        filterCursor = filterDatabase.query(Strings.decode(""), new String[]{Strings.decode(""), Strings.decode("")},
                                Strings.decode(""), new String[]{filterAppId, propertyName}, null,
                                null, null);
                        if (!filterCursor.moveToFirst()) {
                            propertyFilters = Collections.emptyMap();
                        } else {
                            do {
                                byte[] blob = filterCursor.getBlob(1);
                                try {
                                    ClientConfig propertyFilter = EventUtils.mergeFrom(ClientConfig.newBuilder(), blob).build();
                                    Integer audienceId = filterCursor.getInt(0);
                                    List<ClientConfig> filters = loadedPropertyFilters.get(audienceId);
                                    if (filters == null) {
                                        filters = new ArrayList<>();
                                        loadedPropertyFilters.put(audienceId, filters);
                                    }
                                    filters.add(propertyFilter);
                                } catch (IOException e) {
                                    filterStore.service.getLog().error.log(Strings.decode(""), b_2.t(filterAppId), e);
                                }
                            } while (filterCursor.moveToNext());
                            propertyFilters = loadedPropertyFilters;
                        }
                    } catch (SQLiteException e) {
                        filterStore.service.getLog().error.log(Strings.decode(""), b_2.t(filterAppId), e);
                        propertyFilters = Collections.emptyMap();
                    } finally {
                        if (filterCursor != null) {
                            filterCursor.close();
                        }
                    }
                    filtersByProperty.put(propertyName, propertyFilters);
                }
                // Meeting an audience that is in failedFilterIds ends the loop over this
                // property's remaining audiences, not only that audience.
                for (Integer audienceId : propertyFilters.keySet()) {
                    int audienceIdValue = audienceId;
                    if (this.failedFilterIds.contains(audienceId)) {
                        this.service.getLog().verbose.log(Strings.decode(""), audienceId);
                        break;
                    }
                    boolean passed = true;
                    for (ClientConfig clientConfig : propertyFilters.get(audienceId)) {
                        // 2 is Log.VERBOSE; the descriptive logging, including the describe call,
                        // runs only when verbose logging is enabled for the tag.
                        if (Log.isLoggable(this.service.getLog().getTag(), 2)) {
                            LogWriter verboseLog = this.service.getLog().verbose;
                            Integer filterId = clientConfig.hasLevel() ? Integer.valueOf(clientConfig.getLevel()) : null;
                            verboseLog.log(Strings.decode(""), audienceId, filterId, this.service.getFormatter().maskUserProperty(clientConfig.getName()));
                            this.service.getLog().verbose.log(Strings.decode(""), this.processor.getUtils().describe(clientConfig));
                        }
                        // A filter with no level, or a level above 256, fails the whole audience
                        // before any RuleFilter is built; a level of exactly 256 passes. The level
                        // is also the filter id given to hasResult.
                        if (!clientConfig.hasLevel() || clientConfig.getLevel() > 256) {
                            LogWriter warnLog = this.service.getLog().warn;
                            Object appIdTag = b_2.t(this.appId);
                            Integer filterId = clientConfig.hasLevel() ? Integer.valueOf(clientConfig.getLevel()) : null;
                            warnLog.log(Strings.decode(""), appIdTag, String.valueOf(filterId));
                            passed = false;
                            break;
                        }
                        RuleFilter ruleFilter = new RuleFilter(this, this.appId, audienceIdValue, clientConfig);
                        // The first failing rule marks the audience failed and stops its remaining
                        // rules; passing rules update the audience state as they go.
                        passed = ruleFilter.evaluate(this.startTimeMillis, this.endTimeMillis, measurementMessage, hasResult(audienceIdValue, clientConfig.getLevel()));
                        if (passed) {
                            getOrCreateFilterState(audienceIdValue).applyUpdate(ruleFilter);
                        } else {
                            this.failedFilterIds.add(audienceIdValue);
                            break;
                        }
                    }
                    if (!passed) {
                        this.failedFilterIds.add(audienceIdValue);
                    }
                }
            }
        }
        // Results stage: each audience left in filterStates after failures are removed produces an
        // EventItem and a stored row.
        ArrayList<EventItem> results = new ArrayList<>();
        // keySet is a view, so removeAll also deletes the failed audiences' entries from
        // filterStates itself. Later hasResult calls return false for them.
        Set<Integer> remainingAudienceIds = this.filterStates.keySet();
        remainingAudienceIds.removeAll(this.failedFilterIds);
        for (Integer audienceId : remainingAudienceIds) {
            int audienceIdValue = audienceId;
            AudienceState audienceState = this.filterStates.get(audienceId);
            Preconditions.checkNotNull(audienceState);
            EventItem eventItem = audienceState.buildProto(audienceIdValue);
            results.add(eventItem);
            MeasurementStore resultStore = this.processor.getDatabase();
            String resultAppId = this.appId;
            FilterResults filterResults = eventItem.getResults();
            resultStore.checkOnWorkerThread();
            resultStore.assertInitialized();
            Preconditions.checkNotEmpty(resultAppId);
            Preconditions.checkNotNull(filterResults);
            // Each row holds the app id, the audience id and the serialized FilterResults of the
            // built EventItem.
            byte[] data = filterResults.toByteArray();
            ContentValues values = new ContentValues();
            values.put(Strings.decode(""), resultAppId);
            values.put(Strings.decode(""), audienceId);
            values.put(Strings.decode(""), data);
            try {
                // 5 is SQLiteDatabase.CONFLICT_REPLACE
                if (resultStore.openDatabase().insertWithOnConflict(Strings.decode(""), null, values, 5) == -1L) {
                    // A -1 return means the row was not written; it is logged and the remaining
                    // audiences are still processed.
                    resultStore.service.getLog().error.log(Strings.decode(""), b_2.t(resultAppId));
                }
            } catch (SQLiteException e) {
                resultStore.service.getLog().error.log(Strings.decode(""), b_2.t(resultAppId), e);
            }
        }
        // The order follows iteration of filterStates' key set, not the order in which audiences
        // were first seen.
        return results;
    }

    /**
     * Returns the existing state for the audience, or creates an empty one with the two-argument
     * constructor and stores it, so later calls for the same id share one object. filterStates
     * must already have been set by evaluateFilters.
     */
    public final AudienceState getOrCreateFilterState(Integer audienceId) {
        if (this.filterStates.containsKey(audienceId)) {
            return this.filterStates.get(audienceId);
        }
        AudienceState audienceState = new AudienceState(this, this.appId);
        this.filterStates.put(audienceId, audienceState);
        return audienceState;
    }

    /**
     * Reads the audience's currentResults entry for filterId. An audience with no state, such as
     * one that was never stored and has not been updated in this batch, gives false.
     */
    public final boolean hasResult(int audienceId, int filterId) {
        AudienceState audienceState = this.filterStates.get(audienceId);
        if (audienceState == null) {
            return false;
        }
        return audienceState.currentResults.get(filterId);
    }
}
