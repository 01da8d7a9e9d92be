package app.ads;

// The seek map of a stream that can't be seeked: every time maps to the start, its duration is unknown.
public final class SingleSeekMap implements ExtendedTimeSource {
    @Override
    public final long getLength() {
        return TimeUtil.TIME_UNSET;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        return new SeekPositionPair(SeekPosition.START);
    }

    @Override
    public final long clampPosition(long position) {
        return 0L;
    }

    @Override
    public final long getStart() {
        return -1L;
    }
}
