package app.ads;

public final class EmptyTimeline2 extends BaseTimeline {
    @Override
    public final int getPlaybackStateCount() {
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
    public final Object getPeriodUid(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PlaybackState getPlaybackState(int index, PlaybackState playbackState, long offset) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Period getPeriod(int index, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }
}
