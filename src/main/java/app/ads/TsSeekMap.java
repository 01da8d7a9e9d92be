package app.ads;

import ads.overlay.SampleReaderPool;

public final class TsSeekMap extends com.google.android.gms.internal.ads.e_2
{
    public TsSeekMap(TimestampAdjuster timestampAdjuster, long duration, long streamLength) {
        super(new SampleReaderPool(9), new BannerCallbackAdapter(timestampAdjuster), duration, duration + 1L, 0L, streamLength, 188L, 1000);
    }

    public static int readBigEndianInt(final byte[] array, final int n) {
        return (array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF);
    }
}
