/*
 * Passes window and period counts, lookups and uids to the wrapped timeline unchanged, so a
 * subclass overrides only the answers it wants to alter and inherits the rest. The wrapped
 * timeline is set once in the constructor and read directly by each of these methods, with no
 * copying or caching of its answers.
 */
package app.ads;

// A timeline that answers through another one.
public abstract class ForwardingTimeline extends BaseTimeline {
    /**
     * Public and final, so subclasses can read the wrapped timeline in their own overrides but
     * never swap it for another.
     */
    public final BaseTimeline timeline;

    public ForwardingTimeline(BaseTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public PlaybackState getWindow(int windowIndex, PlaybackState window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }
}
