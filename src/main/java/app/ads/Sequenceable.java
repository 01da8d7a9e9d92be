package app.ads;

/** Something that loads media ahead of playback: where its buffer and its next load stand, and loading more. */
public interface Sequenceable {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
