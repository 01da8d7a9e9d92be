/*
 * Tracks how regular a series of timestamps is. The first interval becomes the expected one, later
 * intervals within one second of it are added to the sum, and misses are flagged in a 15-slot ring
 * indexed by sample count. isStable() holds after more than 15 samples with no slot flagged.
 */
package app.ads;

import java.util.Arrays;

public final class RhythmTracker {
    private static final long MAX_JITTER_US = 1000000L;
    private static final int WINDOW_SIZE = 15;
    // One slot per recent sample: set while the interval at that slot strayed from the expected one.
    public final boolean[] outlierFlags = new boolean[WINDOW_SIZE];
    public long sampleCount;
    public long firstTimestamp;
    public long expectedInterval;
    public long lastTimestamp;
    public long intervalCount;
    public long intervalSum;
    public int outlierCount;

    public RhythmTracker() {
    }

    public final void reset() {
        sampleCount = 0L;
        intervalCount = 0L;
        intervalSum = 0L;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

    public final void recordTimestamp(long timestamp) {
        if (sampleCount == 0L) {
            firstTimestamp = timestamp;
        } else if (sampleCount == 1L) {
            expectedInterval = timestamp - firstTimestamp;
            intervalSum = expectedInterval;
            intervalCount = 1L;
        } else {
            long delta = timestamp - lastTimestamp;
            int index = (int) (sampleCount % WINDOW_SIZE);

            // For example, with expectedInterval 33,333 and delta 40,000 the difference is 6,667,
            // within 1,000,000, so the interval is counted and slot sampleCount % 15 is cleared; a
            // delta of 1,100,000 would flag that slot instead.
            if (Math.abs(delta - expectedInterval) <= MAX_JITTER_US) {
                intervalCount++;
                intervalSum += delta;
                if (outlierFlags[index]) {
                    outlierFlags[index] = false;
                    outlierCount--;
                }
            } else if (!outlierFlags[index]) {
                outlierFlags[index] = true;
                outlierCount++;
            }
        }

        sampleCount++;
        lastTimestamp = timestamp;
    }

    public final boolean isStable() {
        return sampleCount > WINDOW_SIZE && outlierCount == 0;
    }
}
