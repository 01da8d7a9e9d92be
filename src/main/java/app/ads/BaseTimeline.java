/*
 * Abstract base for timelines: subclasses give the window and period counts, the lookups by index
 * and by period uid, and the uid of each period. isEmpty decides emptiness from the window count
 * alone.
 */
package app.ads;

// A timeline of windows (PlaybackState) and periods.
public abstract class BaseTimeline {
    public abstract int getWindowCount();

    public abstract PlaybackState getWindow(int windowIndex, PlaybackState window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
