/*
 * Wraps a media period so that callers see its times shifted by timeOffsetUs: each position passed
 * in loses the offset before it reaches the wrapped period, and each position returned gains it.
 * Sample streams are wrapped the same way through TimeOffsetSampleStream. The wrapped period
 * reports to this object, which forwards each callback with itself as the source, so prepare has
 * to run before any callback arrives.
 */
package app.ads;

/** A media period played at an offset: its times are shifted by the offset both ways. */
public final class TimeOffsetPeriod implements FunctionValue, AppFlags {
    public final FunctionValue period;
    public final long timeOffsetUs;
    public AppFlags callback;

    public TimeOffsetPeriod(FunctionValue period, long timeOffsetUs) {
        this.period = period;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final void prepare(AppFlags callback, long positionUs) {
        // Stored before the child is prepared, because onPrepared and onContinueLoadingRequested
        // forward to this field; the child is handed this object, not the caller's callback.
        this.callback = callback;
        this.period.prepare(this, positionUs - this.timeOffsetUs);
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.period.maybeThrowPrepareError();
    }

    @Override
    public final ParcelableItems getTrackGroups() {
        return this.period.getTrackGroups();
    }

    @Override
    public final long selectTracks(TrackSelectionSet[] selections, boolean[] mayRetainStreamFlags,
                                   SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The child works on its own streams, so each wrapper is unwrapped first; empty slots stay
        // null.
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            TimeOffsetSampleStream sampleStream = (TimeOffsetSampleStream) streams[i];
            childStreams[i] = sampleStream != null ? sampleStream.sampleStream : null;
        }
        long startPositionUs = this.period.selectTracks(selections, mayRetainStreamFlags, childStreams,
                streamResetFlags, positionUs - this.timeOffsetUs);
        // A slot the child cleared is cleared here too, a new or changed child stream gets a new
        // wrapper, and a wrapper whose child stream is unchanged is kept.
        for (int i = 0; i < streams.length; i++) {
            SampleStream childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((TimeOffsetSampleStream) streams[i]).sampleStream != childStream) {
                streams[i] = new TimeOffsetSampleStream(childStream, this.timeOffsetUs);
            }
        }
        // Example: with an offset of 1000, positionUs 5000 reaches the child as 4000; if the child
        // starts at 3900, 4900 is returned.
        return startPositionUs + this.timeOffsetUs;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        this.period.discardBuffer(positionUs - this.timeOffsetUs, toKeyframe);
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuityPositionUs = this.period.readDiscontinuity();
        // The unset time (TimeUtil.TIME_UNSET) is passed through unshifted, since adding the
        // offset would turn it into an ordinary time.
        return discontinuityPositionUs == -9223372036854775807L
                ? -9223372036854775807L : discontinuityPositionUs + this.timeOffsetUs;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.period.getBufferedPositionUs();
        // Long.MIN_VALUE is returned as it is, because the value shifted by the offset would no
        // longer match it.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + this.timeOffsetUs;
    }

    @Override
    public final long seekToUs(long positionUs) {
        return this.period.seekToUs(positionUs - this.timeOffsetUs) + this.timeOffsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return this.period.getAdjustedSeekPositionUs(positionUs - this.timeOffsetUs, seekParameters)
                + this.timeOffsetUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.period.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + this.timeOffsetUs;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return this.period.continueLoading(positionUs - this.timeOffsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.period.isLoading();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.period.reevaluateBuffer(positionUs - this.timeOffsetUs);
    }

    @Override
    public final void onPrepared(FunctionValue period) {
        this.callback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(Sequenceable source) {
        this.callback.onContinueLoadingRequested(this);
    }
}
