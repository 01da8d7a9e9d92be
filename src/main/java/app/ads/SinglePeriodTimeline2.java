package app.ads;

import app.util.Checks;

/** A {@link Timeline} with a single window and a single period. */
public final class SinglePeriodTimeline2 extends Timeline {

  public static final Object UID = new Object();

  public final long durationUs;
  public final long positionUs;

  /**
   * Creates a timeline with one period of the given duration. The window position is the same as
   * the period duration.
   *
   * @param durationUs Duration of the period.
   */
  public SinglePeriodTimeline2(long durationUs) {
    this.durationUs = durationUs;
    this.positionUs = durationUs;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public PositionHolder getWindow(
      int windowIndex, PositionHolder window, boolean setTag, long defaultPositionProjectionUs) {
    Checks.checkElementIndex(windowIndex, 1); // Ensures a single window
    window.positionInFirstPeriodUs = positionUs;
    return window;
  }

  @Override
  public EventFilter getPeriod(int periodIndex, EventFilter period, boolean setIds) {
    Checks.checkElementIndex(periodIndex, 1); // Ensures a single period.
    Object id = setIds ? UID : null;
    period.id = id;
    period.uid = id;
    period.durationUs = durationUs;
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return UID.equals(uid) ? 0 : -1;
  }
}
