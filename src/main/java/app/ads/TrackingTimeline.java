/*
 * Forwards window and period lookups to the wrapped timeline, then marks each window as a
 * placeholder and each period as the last one.
 */
package app.ads;

public final class TrackingTimeline extends ForwardingTimeline {
    public TrackingTimeline(BaseTimeline baseTimeline) {
        super(baseTimeline);
    }

    @Override
    public final PlaybackState getWindow(int i, PlaybackState window, long j) {
        // The wrapped timeline fills the caller's object, which is changed in place and returned.
        timeline.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        timeline.getPeriod(i, period, z);
        period.isLastPeriod = true;
        return period;
    }
}
