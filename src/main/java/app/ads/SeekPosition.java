/*
 * Immutable pair of a time in microseconds and a position, with value equality. START is the pair
 * of zeros.
 */
package app.ads;

import appending.FieldAppender;
import check.Checks;

public final class SeekPosition {
    public static final SeekPosition START = new SeekPosition(0, 0);
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int before combining, so values that differ only in their high
        // 32 bits share a hash, while equals still compares the full longs.
        return (((int) timeUs) * 31) + ((int) position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SeekPosition.class == obj.getClass()) {
                SeekPosition seekPosition = (SeekPosition) obj;
                if (timeUs == seekPosition.timeUs && position == seekPosition.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        long time = timeUs;
        long pos = position;
        StringBuilder result;
        StringBuilder builder = result = new StringBuilder(60);
        // Writes both fields with their label arguments through FieldAppender into a 60-character
        // builder, and Checks.build produces the final text.
        FieldAppender.appendFields("ExUlCDw2OlA=", builder, time, "ZEE8CioKPQQgDXU=", pos);
        return Checks.build("FQ==", result);
    }
}
