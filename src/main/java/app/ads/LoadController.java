/*
 * Keeps a set of StatsCollector listeners and a shared Store of active and pending counts, and
 * moves the pending count in and out of an ActivityTracker. When activity starts, the count is
 * restored from the tracker unless the tracker's last timestamp is older than a flag-controlled
 * limit. When activity stops, the stop time and the count are written back. decrementCounters
 * takes lock first and then the store's lock.
 */
package app.ads;

import java.util.HashSet;

import ads.signals.ServiceContainer;
import util.ActivityTracker;

public final class LoadController implements ActivityListener {
    public final Object lock = new Object();
    public final HashSet<StatsCollector> listeners = new HashSet<StatsCollector>();
    public final HashSet<Listener> callbacks = new HashSet<Listener>();

    public boolean initialized = false;

    public final Store store;
    public final ActivityTracker tracker;
    public final LockedState metrics;

    public LoadController(final String key, final ActivityTracker tracker_) {
        store = new Store(key, tracker_);
        tracker = tracker_;
        metrics = new LockedState();
    }

    public final void addListener(final StatsCollector listener_) {
        synchronized (lock) {
            listeners.add(listener_);
        }
    }

    public final void decrementCounters() {
        synchronized (lock) {
            final Store store = this.store;
            // Both counters drop by one only while the enabled flag is true; otherwise the call
            // changes nothing.
            if ((Boolean) CounterFlags.enabled.value()) {
                synchronized (store.lock) {
                    store.activeCount--;
                    store.pendingCount--;
                }
            }
        }
    }

    @Override
    public final void onActivityChanged(final boolean active) {
        final long now = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
        if (active) {
            final long last = tracker.lastTimestamp();
            final Flag<Long> key = Flags.longSetting78;
            final long max = FeatureFlags.instance.store.get(key);
            // A stale last timestamp resets the stored count.
            if (now - last > max) {
                // Example: now 10000, last 4000 and a limit of 5000 give a gap of 6000, so the
                // count becomes -1.
                store.pendingCount = -1;
            } else {
                store.pendingCount = tracker.currentCount();
            }
            // Set on the first activity start and never cleared in this class.
            initialized = true;
        } else {
            tracker.recordStop(now);
            tracker.recordCount(store.pendingCount);
        }
    }

}
