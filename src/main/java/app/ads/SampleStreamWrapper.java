/*
 * Wraps a sample stream so that reads stop at a clipper's end position and finish with a single
 * end-of-stream buffer. A value of Long.MIN_VALUE in endUs means there is no end. In that case
 * samples pass through unchanged apart from the format adjustment.
 */
package app.ads;

public final class SampleStreamWrapper implements SampleStream {
    public final SampleClipper clipper;
    public final SampleStream stream;
    /**
     * Set once the end-of-stream buffer has been produced. Every later read then returns -4
     * without touching the inner stream.
     */
    public boolean sentEos;

    public SampleStreamWrapper(SampleClipper clipper, SampleStream stream) {
        this.clipper = clipper;
        this.stream = stream;
    }

    @Override
    public final boolean isReady() {
        return !this.clipper.isEnded() && this.stream.isReady();
    }

    @Override
    public final void maybeThrowError() throws LoadException {
        this.stream.maybeThrowError();
    }

    @Override
    public final int readData(app.format.FormatHolder formatHolder, com.google.android.gms.internal.ads.j2_2 buffer, int flags) {
        if (this.clipper.isEnded()) {
            // -3 means nothing was read. It is returned whenever the clipper reports it has ended,
            // even before sentEos is checked.
            return -3;
        }
        if (this.sentEos) {
            buffer.g = 4;
            return -4;
        }
        int readData = stream.readData(formatHolder, buffer, flags);
        if (readData == -5) {
            Format format = (Format) formatHolder.format;
            format.getClass();
            // When either value is non-zero the format is rebuilt, with the second value cleared
            // if an end is set. When both are zero, the original format is kept.
            int i2 = format.encoderDelay != 0 ? format.encoderDelay : 0;
            int i3 = format.tileCountVertical != 0 ? format.tileCountVertical : 0;
            if (i3 != 0 || i2 != 0) {
                if (this.clipper.endUs != Long.MIN_VALUE) {
                    i3 = 0;
                }
                FormatBuilder builder = new FormatBuilder(format);
                builder.tileCountHorizontal = i2;
                builder.tileCountVertical = i3;
                formatHolder.format = new Format(builder);
            }
            return -5;
        }
        SampleClipper clippingMediaPeriod = this.clipper;
        long j = clippingMediaPeriod.endUs;
        if (j == Long.MIN_VALUE) {
            return readData;
        }
        // Two cases become the end of stream: a sample whose buffer.r is at or past endUs, or an
        // empty read while the clipper has no buffered position and buffer.q is false. For
        // example, with endUs 5000000, a sample at r 5000000 is turned into the end marker.
        if ((readData != -4 || buffer.r < j) && (readData != -3 || clippingMediaPeriod.getBufferedPositionUs() != Long.MIN_VALUE || buffer.q)) {
            return readData;
        }
        buffer.h();
        buffer.g = 4;
        this.sentEos = true;
        return -4;
    }

    @Override
    public final int skipData(long positionUs) {
        if (this.clipper.isEnded()) {
            return -3;
        }
        return stream.skipData(positionUs);
    }
}
