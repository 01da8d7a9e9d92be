package app.ads;

import media.TimestampConverter;

public final class TsSampleSource extends com.google.android.gms.internal.ads.e_2
{
    public TsSampleSource(final TimeAdjuster timeAdjuster, final long start, final long duration, final int streamId, final int bufferSize) {
        super(new TimestampConverter(9), new TsPacketSeeker(streamId, timeAdjuster), start, 1L + start, 0L, duration, 188L, 940);
    }
}
