/*
 * Binary search seeker set up with a PsScrSeeker, plus a helper that reads big-endian ints.
 */
package app.ads;

public final class TsSeekMap extends BinarySearchSeeker
{
    public TsSeekMap(TimestampAdjuster timestampAdjuster, long duration, long streamLength) {
        // Passes duration and duration + 1, start position 0, the stream length, and the constants
        // 188 and 1000 to BinarySearchSeeker.
        super(new DefaultSeekTimestampConverter(), new PsScrSeeker(timestampAdjuster), duration, duration + 1L, 0L, streamLength, 188L, 1000);
    }

    /**
     * Reads four bytes starting at n, most significant first; masking with 0xFF stops sign
     * extension. For example, bytes 01 02 03 04 give 0x01020304 = 16909060. n + 3 must lie inside
     * the array.
     */
    public static int readBigEndianInt(final byte[] array, final int n) {
        return (array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF);
    }
}
