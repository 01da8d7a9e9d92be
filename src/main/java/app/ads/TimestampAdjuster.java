package app.ads;

/** Adjusts and offsets sample timestamps. */
public final class TimestampAdjuster {
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long NO_SAMPLE_TIMESTAMP = Long.MAX_VALUE;
  // 2^33, the wrap-around period of 33-bit 90 kHz timestamps.
  private static final long MAX_PTS_PLUS_ONE = 8589934592L;

  public long firstSampleUs = 0L;
  public long timestampOffsetUs;
  public long lastSampleUs = TIME_UNSET;

  public final synchronized long getFirstSampleUs() {
    return firstSampleUs;
  }

  /**
   * Returns 0 if no offset applies, the offset once the first sample has been adjusted, and
   * TIME_UNSET before that.
   */
  public final synchronized long getTimestampOffsetUs() {
    if (firstSampleUs == NO_SAMPLE_TIMESTAMP) {
      return 0L;
    }
    if (lastSampleUs != TIME_UNSET) {
      return timestampOffsetUs;
    }
    return TIME_UNSET;
  }

  /**
   * Converts a 33-bit 90 kHz timestamp to microseconds, resolving its wrap-around against the last
   * adjusted sample, and applies the timestamp offset. On the first call the offset is set so that
   * the sample maps to firstSampleUs.
   *
   * @param pts90Khz The timestamp to adjust, in 90 kHz units.
   * @return The adjusted timestamp in microseconds.
   */
  public final synchronized long adjustTimestamp(long pts90Khz) {
    if (pts90Khz == TIME_UNSET) {
      return TIME_UNSET;
    }

    long newTimestamp;
    if (lastSampleUs != TIME_UNSET) {
      // The wrap count is unknown, so of the two nearest candidates the one closest to the last
      // sample timestamp is taken.
      long lastSampleTimestamp = lastSampleUs * 90000L / 1000000L;
      long closestWrapCount = (4294967296L + lastSampleTimestamp) / MAX_PTS_PLUS_ONE;
      newTimestamp = (closestWrapCount - 1L) * MAX_PTS_PLUS_ONE + pts90Khz;
      long newTimestampB = closestWrapCount * MAX_PTS_PLUS_ONE + pts90Khz;

      // Select the closest result to the last sample time stamp.
      if (Math.abs(newTimestamp - lastSampleTimestamp)
          >= Math.abs(newTimestampB - lastSampleTimestamp)) {
        newTimestamp = newTimestampB;
      }
    } else {
      newTimestamp = pts90Khz;
    }
    long newTimestampUs = newTimestamp * 1000000L / 90000L;

    synchronized (this) {
      if (lastSampleUs != TIME_UNSET) {
        lastSampleUs = newTimestampUs;
      } else {
        // This is the first sample.
        if (firstSampleUs != NO_SAMPLE_TIMESTAMP) {
          timestampOffsetUs = firstSampleUs - newTimestampUs;
        }
        lastSampleUs = newTimestampUs;
        notifyAll();
      }
      return newTimestampUs + timestampOffsetUs;
    }
  }
}
