/*
 * Gives fixed answers to both playback and time-source queries. getLength returns the constructor
 * value and every offset is zero. It never reports ready or live, and any seek lands on position 0
 * with the stored start position.
 */
package app.ads;

public final class FixedTimeSource implements PlaybackSource, TimeSource {

    public final long value;
    public final long startPosition;

    public FixedTimeSource(long value) {
        // The start position defaults to 0.
        this(value, 0L);
    }

    public FixedTimeSource(long value, long startPosition) {
        this.value = value;
        this.startPosition = startPosition;
    }

    @Override
    public final long getLength() {
        return value;
    }

    @Override
    public final long getOffsetAt(long queuePosition) {
        return 0;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        return new SeekPositionPair(new SeekPosition(0L, startPosition));
    }

    @Override
    public final boolean isLive() {
        return false;
    }

}
