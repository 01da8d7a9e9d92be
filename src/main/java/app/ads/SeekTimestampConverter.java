package app.ads;

/** Converts a seek time to the timestamp a binary search seeker looks for in the stream. */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
