/*
 * Used by TimeOffsetPeriod, which keeps one of these for each selected child stream and unwraps it
 * through the public sampleStream field; readiness and errors pass straight through.
 */
package app.ads;

/** A sample stream read at an offset: the times of the samples read are shifted by it, skips the other way. */
public final class TimeOffsetSampleStream implements SampleStream {
    public final SampleStream sampleStream;
    public final long timeOffsetUs;

    public TimeOffsetSampleStream(SampleStream sampleStream, long timeOffsetUs) {
        this.sampleStream = sampleStream;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.sampleStream.isReady();
    }

    @Override
    public final void maybeThrowError() throws LoadException {
        this.sampleStream.maybeThrowError();
    }

    @Override
    public final int readData(app.format.FormatHolder formatHolder, com.google.android.gms.internal.ads.j2_2 buffer,
                              int flags) {
        int readResult = this.sampleStream.readData(formatHolder, buffer, flags);
        // Only when the read returns -4 is the offset added to the buffer's r; any other result
        // comes back with the buffer as the child left it.
        if (readResult == -4) {
            buffer.r += this.timeOffsetUs;
        }
        return readResult;
    }

    @Override
    public final int skipData(long positionUs) {
        return this.sampleStream.skipData(positionUs - this.timeOffsetUs);
    }
}
