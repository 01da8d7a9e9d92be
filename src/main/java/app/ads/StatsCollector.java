/*
 * Records timing stats for one ad unit and session and exports them as a Bundle. Every mutable
 * field is guarded by lock, and toBundle holds the same lock so the snapshot is consistent.
 */
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.annotation.concurrent.GuardedBy;

import app.time.Clock;
import app.ads.StringDecoder;

public final class StatsCollector {
    public final LoadController provider;

    public final Clock clientTag;

    public final String adUnitId;

    public final String sessionId;

    public final Object lock = new Object();

    @GuardedBy("lock")
    public long lastStartMs = -1;

    @GuardedBy("lock")
    public long lastStopMs = -1;

    @GuardedBy("lock")
    public long totalCount = 0;

    @GuardedBy("lock")
    public long minValue = -1;

    @GuardedBy("lock")
    public long maxValue = -1;

    /**
     * In toBundle, each TimeSpan becomes a nested Bundle holding its start and end.
     */
    @GuardedBy("lock")
    public final LinkedList<TimeSpan> pendingEvents;

    public StatsCollector(Clock clientTag, LoadController provider, String adUnitId, String sessionId) {
        this.clientTag = clientTag;
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.sessionId = sessionId;
        this.pendingEvents = new LinkedList<>();
    }

    public final Bundle toBundle() {
        Bundle bundle;
        synchronized (this.lock) {
            bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), this.adUnitId);
            bundle.putString(StringDecoder.decode(""), this.sessionId);
            // A constant false and, further down, a constant -1 are always written alongside the
            // counters.
            bundle.putBoolean(StringDecoder.decode(""), false);
            bundle.putLong(StringDecoder.decode(""), this.minValue);
            bundle.putLong(StringDecoder.decode(""), this.maxValue);
            bundle.putLong(StringDecoder.decode(""), this.lastStartMs);
            bundle.putLong(StringDecoder.decode(""), this.lastStopMs);
            bundle.putLong(StringDecoder.decode(""), this.totalCount);
            bundle.putLong(StringDecoder.decode(""), -1L);
            ArrayList arrayList = new ArrayList();
            for (TimeSpan span : this.pendingEvents) {
                Bundle spanBundle = new Bundle();
                spanBundle.putLong(StringDecoder.decode(""), span.startMs);
                spanBundle.putLong(StringDecoder.decode(""), span.endMs);
                arrayList.add(spanBundle);
            }
            // Spans are stored as a Parcelable list in their list order.
            bundle.putParcelableArrayList(StringDecoder.decode(""), arrayList);
        }
        return bundle;
    }
}
