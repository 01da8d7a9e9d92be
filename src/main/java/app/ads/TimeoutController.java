/*
 * Records an index and a timestamp in a store, with two feature flags controlling this. With
 * flagSetting60 on, nothing is recorded. A timestamp older than the stored one is logged and
 * dropped. Otherwise both values are stored, and refresh runs after every accepted event.
 */
package app.ads;

import client.TimestampStore;
import app.ads.StringDecoder;
import app.time.Clock;
import app.util.LogUtils;

public final class TimeoutController
{
    public final Clock clock;
    public final TimestampStore store;
    public final SessionState state;
    
    public final void recordEvent(final int index, final long timestamp) {
        if (FeatureFlags.instance.store.get(Flags.flagSetting60)) {
            return;
        }
        // Equal timestamps pass. For example, a stored 5000 with a new 4000 gives -1000, and that
        // event is ignored.
        if (timestamp - this.store.getTimestamp() < 0L) {
            LogUtils.logVerbose(StringDecoder.decode(""));
            return;
        }
        // With flagSetting61 off, the index is stored as -1 and only the timestamp is kept.
        if (!FeatureFlags.instance.store.get(Flags.flagSetting61)) {
            this.store.setIndex(-1);
            this.store.setTimestamp(timestamp);
        }
        else {
            this.store.setIndex(index);
            this.store.setTimestamp(timestamp);
        }
        this.refresh();
    }
    
    public final void refresh() {
        if (!FeatureFlags.instance.store.get(Flags.flagSetting61)) {
            return;
        }
        final SessionState state = this.state;
        synchronized (state.lock) {
        }
    }

    public TimeoutController(final Clock clock, final TimestampStore store, final SessionState state) {
        this.clock = clock;
        this.store = store;
        this.state = state;
    }
}
