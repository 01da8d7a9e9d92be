/*
 * Holds one binary-search seek: a fixed target, plus a floor and a ceiling in time and bytes that
 * are moved as probes come back. Every change to the floor or ceiling recomputes
 * nextSearchBytePosition by linear interpolation, so callers read the next byte to probe from that
 * field after each update. The constructor computes it once from the starting bounds.
 */
package app.ads;

/** One pending seek of a binary search seeker: the target and the time and byte range still searched. */
public final class SeekOperation {
    public final long seekTimeUs;
    public final long targetTimePosition;
    public final long approxBytesPerFrame;
    public long floorTimePosition;
    public long ceilingTimePosition;
    public long floorBytePosition;
    public long ceilingBytePosition;
    public long nextSearchBytePosition;

    public SeekOperation(long seekTimeUs, long targetTimePosition, long floorTimePosition, long ceilingTimePosition,
                         long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        this.seekTimeUs = seekTimeUs;
        this.targetTimePosition = targetTimePosition;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.nextSearchBytePosition = calculateNextSearchBytePosition(targetTimePosition, floorTimePosition,
                ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    // Interpolates the byte position of the target between the floor and the ceiling, a frame before it.
    public static long calculateNextSearchBytePosition(long targetTimePosition, long floorTimePosition,
                                                       long ceilingTimePosition, long floorBytePosition,
                                                       long ceilingBytePosition, long approxBytesPerFrame) {
        // Once the byte or time range is down to one unit, there is nothing left to interpolate
        // and the floor is returned. This also keeps the division below from dividing by zero.
        if (floorBytePosition + 1 >= ceilingBytePosition || floorTimePosition + 1 >= ceilingTimePosition) {
            return floorBytePosition;
        }
        long seekTimeDuration = targetTimePosition - floorTimePosition;
        float estimatedBytesPerTimeUnit =
                (float) (ceilingBytePosition - floorBytePosition) / (ceilingTimePosition - floorTimePosition);
        long bytesToSkip = (long) (seekTimeDuration * estimatedBytesPerTimeUnit);
        // Backing off one twentieth of the skip leans the estimate toward the floor rather than
        // past the target.
        long confidenceInterval = bytesToSkip / 20;
        long estimatedFramePosition = floorBytePosition + bytesToSkip - approxBytesPerFrame;
        long estimatedPosition = estimatedFramePosition - confidenceInterval;
        // Example: floor 1000 bytes at time 0, ceiling 11000 bytes at time 1000, target 500, 100
        // bytes per frame gives 10 bytes per unit, a skip of 5000, a back-off of 250, and
        // 1000+5000-100-250 = 5650. The result is clamped to floor through ceiling minus one.
        return DeviceUtils2.constrainValue(estimatedPosition, floorBytePosition, ceilingBytePosition - 1);
    }

    /**
     * Only the floor moves; the target and bytes-per-frame stay as they were built.
     */
    public final void updateSeekFloor(long floorTimePosition, long floorBytePosition) {
        this.floorTimePosition = floorTimePosition;
        this.floorBytePosition = floorBytePosition;
        updateNextSearchBytePosition();
    }

    public final void updateSeekCeiling(long ceilingTimePosition, long ceilingBytePosition) {
        this.ceilingTimePosition = ceilingTimePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        updateNextSearchBytePosition();
    }

    public final void updateNextSearchBytePosition() {
        this.nextSearchBytePosition = calculateNextSearchBytePosition(this.targetTimePosition,
                this.floorTimePosition, this.ceilingTimePosition, this.floorBytePosition, this.ceilingBytePosition,
                this.approxBytesPerFrame);
    }
}
