package app.ads;

// Seeks in an MPEG audio stream by the reference points of its ID3 MLLT frame (positions and times in ms),
// interpolating linearly between them.
public final class MlltSeekMap implements ExtendedTimeSource {
    public final long[] referencePositions;
    public final long[] referenceTimesMs;
    public final long durationUs;

    public MlltSeekMap(long[] referencePositions, long[] referenceTimesMs, long durationUs) {
        this.referencePositions = referencePositions;
        this.referenceTimesMs = referenceTimesMs;
        this.durationUs = durationUs != TimeUtil.TIME_UNSET ? durationUs
                : TimeUtil.msToUs(referenceTimesMs[referenceTimesMs.length - 1]);
    }

    @Override
    public final boolean isLive() {
        return true;
    }

    @Override
    public final long getLength() {
        return this.durationUs;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        long timeMs = DeviceUtils2.constrainValue(TimeUtil.usToMs(timeUs), 0L, TimeUtil.usToMs(this.durationUs));
        long position = interpolate(timeMs, this.referenceTimesMs, this.referencePositions);
        return new SeekPositionPair(new SeekPosition(TimeUtil.msToUs(timeMs), position));
    }

    @Override
    public final long clampPosition(long position) {
        return TimeUtil.msToUs(interpolate(position, this.referencePositions, this.referenceTimesMs));
    }

    @Override
    public final long getStart() {
        return -1L;
    }

    // The y of x on the line through the reference points around x (the last point's y past the last point).
    public static long interpolate(long x, long[] xReferences, long[] yReferences) {
        int index = DeviceUtils2.findIndexFloor(xReferences, x, true, true);
        long xLeft = xReferences[index];
        long yLeft = yReferences[index];
        int nextIndex = index + 1;
        if (nextIndex == xReferences.length) {
            return yLeft;
        }
        long xRight = xReferences[nextIndex];
        long yRight = yReferences[nextIndex];
        double proportion = xRight == xLeft ? 0.0 : ((double) x - xLeft) / (xRight - xLeft);
        return (long) (proportion * (yRight - yLeft)) + yLeft;
    }
}
