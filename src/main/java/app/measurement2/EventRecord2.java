/*
 * Holds either a plain event or, when built around a FilterBatchLoader, a small cache used to
 * merge a stored event's parameters into later events that refer to it. A plain event has a name,
 * an origin, a Bundle of params and a timestamp. In the cache mode, name, origin and timestamp are
 * reused as the cached Event, its Long id and a remaining count. loadEvent reads and updates both
 * that cache and the matching row in the processor's MeasurementStore. fromRecord and toRecord
 * convert plain events to and from EventParcel.
 */
package app.measurement2;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.proto.Event;
import app.proto.EventBuilder;
import app.proto.MessageProto;
import app.text.Strings;
import com.google.android.gms.measurement.internal.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventRecord2 {
    /**
     * 1 marks the loader-backed cache mode and 0 the plain event; toString formats only kind 0.
     */
    public final int kind;
    public final Object payload;
    /**
     * These three fields change meaning with kind: in cache mode origin is the cached Long id,
     * name is the cached Event, and timestamp is the number of uses left rather than a time.
     */
    public Object origin;
    public Object name;
    public long timestamp;

    public EventRecord2(FilterBatchLoader filterBatchLoader) {
        this.kind = 1;
        this.payload = filterBatchLoader;
    }

    public EventRecord2(String name2, String origin2, Bundle params, long timestamp2) {
        this.kind = 0;
        this.name = name2;
        this.origin = origin2;
        this.payload = params;
        this.timestamp = timestamp2;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                String str = (String) this.origin;
                String str2 = (String) this.name;
                String valueOf = String.valueOf(this.payload);
                // The StringBuilder is presized from the three values' lengths plus a constant; it
                // grows if that is too small.
                return new StringBuilder(String.valueOf(str).length() + 21 + String.valueOf(str2).length() + String.valueOf(valueOf).length()).append(Strings.get("")).append(str).append(Strings.get("")).append(str2).append(Strings.get("")).append(valueOf).toString();
            default:
                return super.toString();
        }
    }

    public static EventRecord2 fromRecord(EventParcel eventParcel) {
        return new EventRecord2(eventParcel.name, eventParcel.origin, eventParcel.params.copyBundle(), eventParcel.timestamp);
    }

    public final EventParcel toRecord() {
        // new Bundle(Bundle) copies the top-level mappings, so later puts into or removals from
        // this record's Bundle do not reach the parcel.
        return new EventParcel((String) this.name, new ParcelableBundle(new Bundle((Bundle) this.payload)), (String) this.origin, this.timestamp);
    }

    public final Event loadEvent(String str, Event event) {
        String name2 = event.getName();
        List paramsList = event.getParamsList();
        EventProcessor.requireInitialized(((FilterBatchLoader) this.payload).processor.dataUtils);
        // When this param is absent, the whole lookup is skipped and the event is rebuilt with its
        // original name and params.
        Long l = (Long) EventUtils.getParamValue(event, Strings.get(""));
        if (l != null) {
            // Events with this name take their real name from a param and receive the cached
            // event's params; other events that carry an id become the new cached event.
            if (name2.equals(Strings.get(""))) {
                EventProcessor.requireInitialized(((FilterBatchLoader) this.payload).processor.dataUtils);
                name2 = (String) EventUtils.getParamValue(event, Strings.get(""));
                if (TextUtils.isEmpty(name2)) {
                    ((FilterBatchLoader) this.payload).a.D().warn.log(Strings.get(""), l);
                    return null;
                }
                // The database is read only on a cache miss, meaning nothing is cached or the
                // cached id differs from l; a repeat of the same id reuses the cached Event and
                // count.
                if (((Event) this.name) == null || ((Long) this.origin) == null || l.longValue() != ((Long) this.origin).longValue()) {
                    MeasurementStore measurementStore = ((FilterBatchLoader) this.payload).processor.database;
                    EventProcessor.requireInitialized(measurementStore);
                    measurementStore.assertInitialized();
                    measurementStore.checkOpen();
                    Pair pair = null;
                    Cursor cursor = null;
                    try {
                        // Column 0 holds the serialized Event and column 1 its remaining count; a
                        // parse failure or SQLiteException is logged and leaves pair null, and the
                        // cursor is closed in every case.
                        cursor = measurementStore.openDatabase().rawQuery(Strings.get(""), new String[]{str, String.valueOf(l)});
                        if (!cursor.moveToFirst()) {
                            measurementStore.a.D().verbose.log(Strings.get(""));
                        } else {
                            byte[] blob = cursor.getBlob(0);
                            Long valueOf = Long.valueOf(cursor.getLong(1));
                            Event stored;
                            try {
                                stored = EventUtils.mergeFromBytes(Event.newBuilder(), blob).build();
                            } catch (IOException e) {
                                measurementStore.a.D().error.log(Strings.get(""), b_2.t(str), l, e);
                                stored = null;
                            }
                            if (stored != null) {
                                pair = Pair.create(stored, valueOf);
                            }
                        }
                    } catch (SQLiteException e) {
                        measurementStore.a.D().error.log(Strings.get(""), e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (pair == null) {
                        ((FilterBatchLoader) this.payload).a.D().warn.log(Strings.get(""), name2, l);
                        return null;
                    }
                    if (pair.first == null) {
                        ((FilterBatchLoader) this.payload).a.D().warn.log(Strings.get(""), name2, l);
                        return null;
                    }
                    // The cache is refilled from the row, with origin re-read from the stored
                    // event instead of being taken from l.
                    this.name = (Event) pair.first;
                    this.timestamp = ((Long) pair.second).longValue();
                    EventProcessor.requireInitialized(((FilterBatchLoader) this.payload).processor.dataUtils);
                    this.origin = (Long) EventUtils.getParamValue((Event) this.name, Strings.get(""));
                }
                // Each matching event uses up one count: a stored count of 3 becomes 2 and is
                // written back, while a count of 1 becomes 0 and the row for str is deleted
                // instead.
                this.timestamp--;
                if (this.timestamp <= 0) {
                    MeasurementStore measurementStore = ((FilterBatchLoader) this.payload).processor.database;
                    EventProcessor.requireInitialized(measurementStore);
                    measurementStore.assertInitialized();
                    measurementStore.a.D().verbose.log(Strings.get(""), str);
                    try {
                        measurementStore.openDatabase().execSQL(Strings.get(""), new String[]{str});
                    } catch (SQLiteException e4) {
                        measurementStore.a.D().error.log(Strings.get(""), e4);
                    }
                } else {
                    MeasurementStore measurementStore = ((FilterBatchLoader) this.payload).processor.database;
                    EventProcessor.requireInitialized(measurementStore);
                    measurementStore.insertEventPayload(str, l, this.timestamp, (Event) this.name);
                }
                // Only params of the cached event that the incoming event lacks are added, ahead
                // of the incoming ones; for example, cached {a, c} with incoming {a, b} gives [c,
                // a, b].
                ArrayList arrayList = new ArrayList();
                for (MessageProto messageProto : ((Event) this.name).getParamsList()) {
                    EventProcessor.requireInitialized(((FilterBatchLoader) this.payload).processor.dataUtils);
                    if (EventUtils.findParam(event, messageProto.getName()) == null) {
                        arrayList.add(messageProto);
                    }
                }
                // If nothing is missing, the incoming params are kept as they are and a warning is
                // logged.
                if (!arrayList.isEmpty()) {
                    arrayList.addAll(paramsList);
                    paramsList = arrayList;
                } else {
                    ((FilterBatchLoader) this.payload).a.D().warn.log(Strings.get(""), name2);
                }
            } else {
                this.origin = l;
                this.name = event;
                EventProcessor.requireInitialized(((FilterBatchLoader) this.payload).processor.dataUtils);
                Object paramValue = EventUtils.getParamValue(event, Strings.get(""));
                if (paramValue == null) {
                    // A missing count param is treated as 0, which still caches the event but
                    // writes no row.
                    paramValue = Long.valueOf(0);
                }
                this.timestamp = ((Long) paramValue).longValue();
                if (this.timestamp <= 0) {
                    ((FilterBatchLoader) this.payload).a.D().warn.log(Strings.get(""), name2);
                } else {
                    MeasurementStore measurementStore2 = ((FilterBatchLoader) this.payload).processor.database;
                    EventProcessor.requireInitialized(measurementStore2);
                    measurementStore2.insertEventPayload(str, l, this.timestamp, event);
                }
            }
        }
        // Both branches end here: the result is a new Event carrying name2 and paramsList, built
        // from the input event's builder.
        EventBuilder newBuilder = event.toBuilder();
        newBuilder.setName(name2);
        // clearParams and addAllParams write to newBuilder.instance directly, so
        // copyOnWriteInternal is called first whenever the builder is marked built.
        if (newBuilder.isBuilt) {
            newBuilder.copyOnWriteInternal();
            newBuilder.isBuilt = false;
        }
        Event.clearParams(newBuilder.instance);
        if (newBuilder.isBuilt) {
            newBuilder.copyOnWriteInternal();
            newBuilder.isBuilt = false;
        }
        Event.addAllParams(newBuilder.instance, paramsList);
        return newBuilder.build();
    }
}
