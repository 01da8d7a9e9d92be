/*
 * Maps between time and byte position using the Xing header's 100-entry table. seekTo turns a time
 * into a percentage of the duration, interpolates between neighbouring entries on a scale of 0 to
 * 256, and scales that by dataSize. clampPosition does the reverse, from a byte offset to a time.
 * With no table, seeks go to just past the Xing frame at time 0, and every position maps to time
 * 0.
 */
package app.ads;

// Seeks in an MPEG audio stream by the table of contents of its Xing (or Info) header: 100 entries, each the
// position at that percentage of the duration, scaled to 256.
public final class XingSeekMap implements ExtendedTimeSource {
    public final long dataStartPosition;
    public final int xingFrameSize;
    public final long durationUs;
    public final long dataSize;
    public final long dataEndPosition;
    public final long[] tableOfContents;

    public XingSeekMap(long dataStartPosition, int xingFrameSize, long durationUs, long dataSize, long[] tableOfContents) {
        this.dataStartPosition = dataStartPosition;
        this.xingFrameSize = xingFrameSize;
        this.durationUs = durationUs;
        this.tableOfContents = tableOfContents;
        this.dataSize = dataSize;
        // A dataSize of -1 means the size is unknown, and then the end position is also -1.
        this.dataEndPosition = dataSize == -1L ? -1L : dataStartPosition + dataSize;
    }

    public final boolean isSeekable() {
        return this.tableOfContents != null;
    }

    @Override
    public final boolean isLive() {
        return isSeekable();
    }

    @Override
    public final long getLength() {
        return this.durationUs;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        if (!isSeekable()) {
            // Without a table the only seek target is the first byte after the Xing frame, at time
            // 0.
            return new SeekPositionPair(new SeekPosition(0L, this.dataStartPosition + this.xingFrameSize));
        }
        timeUs = DeviceUtils2.constrainValue(timeUs, 0L, this.durationUs);
        // Example: a duration of 10,000,000 µs and a time of 2,540,000 µs give 25.4 percent.
        double percent = (timeUs * 100d) / this.durationUs;
        double scaledPosition;
        if (percent <= 0) {
            scaledPosition = 0;
        } else if (percent >= 100) {
            scaledPosition = 256;
        } else {
            // With 25.4 percent, entries 25 and 26, say 60 and 64, give 60 + 0.4 * (64 - 60) =
            // 61.6.
            int prevTableIndex = (int) percent;
            long[] tableOfContents = this.tableOfContents;
            double prevScaledPosition = tableOfContents[prevTableIndex];
            // The table has no entry after index 99, so 256 stands for the end of the data.
            double nextScaledPosition = prevTableIndex == 99 ? 256 : tableOfContents[prevTableIndex + 1];
            double interpolateFraction = percent - prevTableIndex;
            scaledPosition = prevScaledPosition + interpolateFraction * (nextScaledPosition - prevScaledPosition);
        }
        // Example: 61.6 / 256 of a dataSize of 1,000,000 bytes gives 240,625.
        long positionOffset = Math.round((scaledPosition / 256) * this.dataSize);
        // Keeps the offset past the Xing frame and on the last data byte at most.
        positionOffset = DeviceUtils2.constrainValue(positionOffset, this.xingFrameSize, this.dataSize - 1);
        return new SeekPositionPair(new SeekPosition(timeUs, this.dataStartPosition + positionOffset));
    }

    @Override
    public final long clampPosition(long position) {
        long positionOffset = position - this.dataStartPosition;
        // Offsets up to the end of the Xing frame give time 0, as does a missing table.
        if (!isSeekable() || positionOffset <= this.xingFrameSize) {
            return 0L;
        }
        long[] tableOfContents = this.tableOfContents;
        // The inverse of seekTo's scaling: an offset of 240,625 in 1,000,000 bytes gives 61.6.
        double scaledPosition = (positionOffset * 256d) / this.dataSize;
        int prevTableIndex = DeviceUtils2.findIndexFloor(tableOfContents, (long) scaledPosition, true, true);
        long prevTimeUs = getTimeUsForTableIndex(prevTableIndex);
        long prevScaledPosition = tableOfContents[prevTableIndex];
        long nextTimeUs = getTimeUsForTableIndex(prevTableIndex + 1);
        long nextScaledPosition = prevTableIndex == 99 ? 256 : tableOfContents[prevTableIndex + 1];
        // Two equal neighbouring entries would make the denominator zero, so the fraction is taken
        // as 0.
        double interpolateFraction = prevScaledPosition == nextScaledPosition ? 0
                : ((scaledPosition - prevScaledPosition) / (nextScaledPosition - prevScaledPosition));
        // Example: index 25 of a 10,000,000 µs stream spans 2,500,000 to 2,600,000 µs, and a
        // fraction of 0.4 gives 2,540,000.
        return prevTimeUs + Math.round(interpolateFraction * (nextTimeUs - prevTimeUs));
    }

    @Override
    public final long getStart() {
        // Returns the end of the audio data, or -1 when dataSize was unknown.
        return this.dataEndPosition;
    }

    public final long getTimeUsForTableIndex(int tableIndex) {
        // Multiplies before dividing, so index 25 of a 10,000,000 µs duration gives exactly
        // 2,500,000.
        return (this.durationUs * tableIndex) / 100;
    }
}
