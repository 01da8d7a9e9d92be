package app.ads;

/**
 * The clipping of a media period that SampleStreamWrapper reads through: its end time (Long.MIN_VALUE when it is
 * not clipped at the end), its buffered position, and whether an initial discontinuity is still to be reported
 * (no sample is read until then).
 */
public class SampleClipper {
    public long startUs;
    public long endUs = Long.MIN_VALUE;
    public long pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
    public long bufferedPositionUs;

    public boolean isEnded() {
        return pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
    }

    public long getBufferedPositionUs() {
        if (endUs != Long.MIN_VALUE && bufferedPositionUs != Long.MIN_VALUE && bufferedPositionUs >= endUs) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }
}
