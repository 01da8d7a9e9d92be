/*
 * Tracks named timers for a host. Begin and end requests with a non-empty name are wrapped in
 * TimerAction tasks and handed to host.d(). flushTimers reports each timer in startTimes with its
 * elapsed time and one overall duration since lastTimestamp, tagged with the current screen, then
 * restarts every timer at the flush timestamp. A report becomes an event only with a screen and at
 * least 1000 ms.
 */
package app.measurement2;

import android.os.Bundle;

import java.util.Map;

import strings.Strings;

public final class TimerTracker extends BaseTimer {
    public final Map<String, Long> startTimes = new androidx.collection.ArrayMap<>();
    public final Map<String, Integer> counts = new androidx.collection.ArrayMap<>();
    /**
     * Time of the last reset that found timers; the overall duration in flushTimers is measured
     * from it.
     */
    public long lastTimestamp;

    public TimerTracker(com.google.android.gms.measurement.internal.d_2 host) {
        super(host);
    }

    public final void beginTimer(final String name, final long startTime) {
        if (name == null || name.length() == 0) {
            host.D().warn.log(Strings.decode(""));
            return;
        }
        // The final argument tells the actions apart: 0 here for begin, 1 in endTimer.
        host.d().submit(new TimerAction(this, name, startTime, 0));
    }
    public final void endTimer(final String name, final long endTime) {
        if (name == null || name.length() == 0) {
            host.D().warn.log(Strings.decode(""));
            return;
        }
        host.d().submit(new TimerAction(this, name, endTime, 1));
    }
    public final void flushTimers(final long timestamp) {
        final Session currentScreen = host.x().getCurrentScreen(false);
        for (String name : startTimes.keySet()) {
            // Elapsed time per timer; for example, a timer started at 2000 and flushed at 5500
            // gives 3500 ms.
            logTimerEntry(name, timestamp - startTimes.get(name).longValue(), currentScreen);
        }
        if (!startTimes.isEmpty()) {
            logDuration(timestamp - lastTimestamp, currentScreen);
        }
        // The reset comes after logging, so the next flush measures only the time after this one.
        resetTimers(timestamp);
    }
    public final void logTimerEntry(String name, long durationMs, Session screen) {
        if (screen == null) {
            host.D().info.log(Strings.decode(""));
        } else if (durationMs < 1000) {
            host.D().info.log(Strings.decode(""), durationMs);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode(""), name);
            bundle.putLong(Strings.decode(""), durationMs);
            ScreenTracker.putScreenData(screen, bundle, true);
            host.r().logEvent(Strings.decode(""), Strings.decode(""), bundle);
        }
    }
    public final void logDuration(long durationMs, Session screen) {
        if (screen == null) {
            host.D().info.log(Strings.decode(""));
        } else if (durationMs < 1000) {
            host.D().info.log(Strings.decode(""), durationMs);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong(Strings.decode(""), durationMs);
            ScreenTracker.putScreenData(screen, bundle, true);
            host.r().logEvent(Strings.decode(""), Strings.decode(""), bundle);
        }
    }
    public final void resetTimers(long timestamp) {
        for (String name : startTimes.keySet()) {
            startTimes.put(name, timestamp);
        }
        if (!startTimes.isEmpty()) {
            lastTimestamp = timestamp;
        }
    }
}
