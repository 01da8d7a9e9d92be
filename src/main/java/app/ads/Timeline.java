/*
 * An abstract sequence of windows and periods; subclasses define the counts and lookups, and EMPTY
 * is a shared instance.
 */
package app.ads;

public abstract class Timeline {
    public abstract int getIndexOfPeriod(Object uid);

    public abstract PositionHolder getWindow(int windowIndex, PositionHolder outWindow, boolean dummyWindowMayBeConstructed, long positionAndWindowDurationUs);

    public abstract int getWindowCount();

    public static final Timeline EMPTY = new EmptyTimeline();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract int getPeriodCount();

    public abstract EventFilter getPeriod(int periodIndex, EventFilter period, boolean setIds);

    /**
     * A shorthand that never builds a dummy window and passes a position of 0.
     */
    public final PositionHolder getWindow(int windowIndex, PositionHolder window) {
        return getWindow(windowIndex, window, false, 0L);
    }

    /**
     * Fills period and window for the given index, then chooses what follows. Any index other than
     * 0 returns windowIndex + 1. For index 0, a one-window timeline returns -1 with repeat off and
     * 0 otherwise. With more windows, a loaded window is returned as 0; for example, three windows
     * with repeat off load window 1 and return 0. An unknown mode throws IllegalStateException.
     */
    public final int nextWindowIndex(int windowIndex, EventFilter period, PositionHolder window, int repeatMode) {
        getPeriod(windowIndex, period, false);
        getWindow(0, window);
        int nextIndex = 1;
        if (windowIndex == 0) {
            // Repeat modes: 0 = off, 1 = repeat one, 2 = repeat all.
            if (repeatMode != 0) {
                if (repeatMode != 1) {
                    if (repeatMode != 2) {
                        throw new IllegalStateException();
                    }
                    if (getWindowCount() - 1 == 0) {
                        nextIndex = 0;
                    }
                } else {
                    nextIndex = 0;
                }
            } else if (getWindowCount() - 1 == 0) {
                nextIndex = -1;
            }
            if (nextIndex == -1) {
                return -1;
            }
            getWindow(nextIndex, window);
            return 0;
        }
        return windowIndex + 1;
    }
}
