/*
 * A timeline with no windows and no periods: both counts are zero, looking up a uid returns -1,
 * and every indexed access throws IndexOutOfBoundsException, since no index is valid.
 */
package app.ads;

public final class EmptyTimeline2 extends BaseTimeline {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PlaybackState getWindow(int index, PlaybackState playbackState, long offset) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Period getPeriod(int index, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }
}
