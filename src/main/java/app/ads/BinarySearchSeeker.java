package app.ads;

import java.io.IOException;

/**
 * Seeks in a stream without an index by binary search: it guesses the byte position of the target time from the
 * stream's length and duration, reads a timestamp there, and narrows the range until the target is found.
 */
public class BinarySearchSeeker {
    public final SeekMapImpl seekMap;
    public final TimestampSeeker timestampSeeker;
    public final int minimumSearchRange;
    public SeekOperation seekOperation;

    // The time range searched always starts at 0: the floor time position is not given.
    public BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker,
                              long durationUs, long ceilingTimePosition,
                              long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
                              int minimumSearchRange) {
        this.timestampSeeker = timestampSeeker;
        this.minimumSearchRange = minimumSearchRange;
        this.seekMap = new SeekMapImpl(seekTimestampConverter, durationUs, ceilingTimePosition, floorBytePosition,
                ceilingBytePosition, approxBytesPerFrame);
    }

    public final boolean isSeeking() {
        return this.seekOperation != null;
    }

    public final void setSeekTargetUs(long timeUs) {
        if (this.seekOperation != null && this.seekOperation.seekTimeUs == timeUs) {
            return;
        }
        SeekMapImpl seekMap = this.seekMap;
        this.seekOperation = new SeekOperation(timeUs, seekMap.timeConverter.timeUsToTargetTime(timeUs), 0L,
                seekMap.ceilingTimePosition, seekMap.floorPosition, seekMap.ceilingPosition,
                seekMap.approxBytesPerFrame);
    }

    // Reads on towards the target; returns 0 when the input may be read from where it is, 1 to read from the
    // position set in the holder.
    public final int handlePendingSeek(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        while (true) {
            SeekOperation seekOperation = this.seekOperation;
            long floorPosition = seekOperation.floorBytePosition;
            long ceilingPosition = seekOperation.ceilingBytePosition;
            long searchPosition = seekOperation.nextSearchBytePosition;
            if (ceilingPosition - floorPosition <= this.minimumSearchRange) {
                markSeekOperationFinished(false, floorPosition);
                return seekToPosition(input, floorPosition, seekPositionHolder);
            }
            if (!skipInputUntilPosition(input, searchPosition)) {
                return seekToPosition(input, searchPosition, seekPositionHolder);
            }
            input.resetPeekPosition();
            TimestampSearchResult timestampSearchResult =
                    this.timestampSeeker.searchForTimestamp(input, seekOperation.targetTimePosition);
            switch (timestampSearchResult.type) {
                case TimestampSearchResult.TYPE_POSITION_OVERESTIMATED:
                    seekOperation.updateSeekCeiling(timestampSearchResult.timestampToUpdate,
                            timestampSearchResult.bytePositionToUpdate);
                    break;
                case TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED:
                    seekOperation.updateSeekFloor(timestampSearchResult.timestampToUpdate,
                            timestampSearchResult.bytePositionToUpdate);
                    break;
                case TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND:
                    skipInputUntilPosition(input, timestampSearchResult.bytePositionToUpdate);
                    markSeekOperationFinished(true, timestampSearchResult.bytePositionToUpdate);
                    return seekToPosition(input, timestampSearchResult.bytePositionToUpdate, seekPositionHolder);
                default:
                    markSeekOperationFinished(false, searchPosition);
                    return seekToPosition(input, searchPosition, seekPositionHolder);
            }
        }
    }

    public final void markSeekOperationFinished(boolean foundTargetFrame, long resultPosition) {
        this.seekOperation = null;
        this.timestampSeeker.onSeekFinished();
    }

    // Skips forward to the position when it is close ahead (within 256 KiB); false when it must be seeked to.
    public final boolean skipInputUntilPosition(ExtractorInput input, long position) {
        long bytesToSkip = position - input.getPosition();
        if (bytesToSkip >= 0 && bytesToSkip <= 262144L) {
            input.skipFully((int) bytesToSkip);
            return true;
        }
        return false;
    }

    public final int seekToPosition(ExtractorInput input, long position, PositionHolder seekPositionHolder) {
        if (position == input.getPosition()) {
            return 0;
        }
        seekPositionHolder.position = position;
        return 1;
    }
}
