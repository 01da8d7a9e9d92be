package app.ads;

public final class FixedTimeSource implements PlaybackSource {

    public final long value;

    public FixedTimeSource(long value) {
        this.value = value;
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

}
