package app.ads;

/**
 * One period of media being played: prepared once, then its tracks are selected, its samples loaded ahead of the
 * playback position and read through the sample streams it hands out.
 */
public interface FunctionValue extends Sequenceable {
    void prepare(AppFlags callback, long positionUs);

    void maybeThrowPrepareError();

    ParcelableItems getTrackGroups();

    long selectTracks(TrackSelectionSet[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);
}
