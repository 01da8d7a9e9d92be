/*
 * A binary-search seeker for one transport stream, built from a TsPacketSeeker for streamId and
 * from the bounds start to start + 1 and 0 to duration, with the constants 188 and 940.
 */
package app.ads;

public final class TsSampleSource extends BinarySearchSeeker
{
    public TsSampleSource(final TimestampAdjuster timeAdjuster, final long start, final long duration, final int streamId, final int bufferSize) {
        super(new DefaultSeekTimestampConverter(), new TsPacketSeeker(streamId, timeAdjuster), start, 1L + start, 0L, duration, 188L, 940);
    }
}
