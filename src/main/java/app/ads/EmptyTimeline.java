/*
 * A Timeline with no windows and no periods: both counts are zero, every index lookup throws, and
 * a period index lookup returns -1 for any object.
 */
package app.ads;

public final class EmptyTimeline extends Timeline {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final PositionHolder getWindow(int index, PositionHolder positionHolder, boolean flag, long position) {
        // No index is valid when the count is zero, so every call throws.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final EventFilter getPeriod(int index, EventFilter eventFilter, boolean flag) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        return -1;
    }
}
