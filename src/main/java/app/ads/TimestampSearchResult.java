/*
 * The factories fill the two values for each type, giving the searcher a new bound or the found
 * position.
 */
package app.ads;

/**
 * What one search step found: the target lies before the range looked at (-1), after it (-2), within it (0, at
 * the given position), or nothing was found (-3).
 */
public final class TimestampSearchResult {
    public static final int TYPE_TARGET_TIMESTAMP_FOUND = 0;
    public static final int TYPE_POSITION_OVERESTIMATED = -1;
    public static final int TYPE_POSITION_UNDERESTIMATED = -2;
    public static final int TYPE_NO_TIMESTAMP = -3;

    /**
     * A shared result for the case of no timestamp, with the unset time (TimeUtil.TIME_UNSET) and
     * the byte position -1.
     */
    public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
            new TimestampSearchResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }

    /**
     * When the guessed position was too late, both values become the new ceiling of the search
     * range.
     */
    public static TimestampSearchResult overestimatedResult(long newCeilingTimestamp, long newCeilingBytePosition) {
        return new TimestampSearchResult(TYPE_POSITION_OVERESTIMATED, newCeilingTimestamp, newCeilingBytePosition);
    }

    /**
     * When it was too early, the timestamp becomes the new floor, and the byte position is stored
     * as it is passed.
     */
    public static TimestampSearchResult underestimatedResult(long newFloorTimestamp, long newCeilingBytePosition) {
        return new TimestampSearchResult(TYPE_POSITION_UNDERESTIMATED, newFloorTimestamp, newCeilingBytePosition);
    }

    public static TimestampSearchResult targetFoundResult(long resultBytePosition) {
        // A found target carries only its byte position; the timestamp stays the unset time.
        return new TimestampSearchResult(TYPE_TARGET_TIMESTAMP_FOUND, -9223372036854775807L, resultBytePosition);
    }
}
