package app.ads;

/** Seeks by the stream's own time: the target timestamp is the seek time itself. */
public final class DefaultSeekTimestampConverter implements SeekTimestampConverter {
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }
}
