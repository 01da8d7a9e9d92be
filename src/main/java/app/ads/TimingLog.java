/*
 * Collects timestamped events under the instance lock, and once dumpTimes runs logs the total span
 * and the gap before each entry, after which no more events may be added. If the object is
 * garbage-collected without a dump, finalize dumps it and logs an error.
 */
package app.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.ads.StringDecoder;

public final class TimingLog {
    public static final boolean ENABLED = DebugLog.DEBUG;

    public final List<TimingEntry> entries = new ArrayList();

    public boolean finished = false;

    public final synchronized void addEvent(String str, long j) {
        if (this.finished) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // elapsedRealtime is monotonic, so gaps are unaffected by wall-clock changes.
        this.entries.add(new TimingEntry(str, j, SystemClock.elapsedRealtime()));
    }

    public final synchronized void dumpTimes(String str) {
        this.finished = true;
        long totalDuration = this.entries.size() == 0 ? 0L : this.entries.get(this.entries.size() - 1).time - this.entries.get(0).time;
        // Nothing is logged for no entries, one entry, or entries all in the same millisecond.
        // Example: times 100, 130, 175 give total 75 and gaps 0, 30, 45.
        if (totalDuration <= 0) {
            return;
        }
        long previousTime = this.entries.get(0).time;
        Object[] args = {Long.valueOf(totalDuration), str};
        DebugLog.logDebug(StringDecoder.decode(""), args);
        for (TimingEntry timingEntry : this.entries) {
            long time = timingEntry.time;
            Object[] entryArgs = {Long.valueOf(time - previousTime), timingEntry.id, timingEntry.name};
            DebugLog.logDebug(StringDecoder.decode(""), entryArgs);
            previousTime = time;
        }
    }

    @Override
    public final void finalize() {
        if (this.finished) {
            return;
        }
        dumpTimes(StringDecoder.decode(""));
        DebugLog.logError(StringDecoder.decode(""), new Object[0]);
    }
}
