/*
 * Seek map over a stream whose length is durationUs. seekTo converts a time into a byte offset by
 * handing the converted target time, plus fixed time and byte bounds, to
 * SeekOperation.calculateNextSearchBytePosition. It returns that single estimate as both points of
 * the pair.
 */
package app.ads;

public final class SeekMapImpl implements TimeSource {

    public final SeekTimestampConverter timeConverter;

    public final long durationUs;

    public final long ceilingTimePosition;

    public final long floorPosition;

    public final long ceilingPosition;

    public final long approxBytesPerFrame;

    public SeekMapImpl(SeekTimestampConverter timeConverter, long durationUs, long ceilingTimePosition, long floorPosition, long ceilingPosition, long approxBytesPerFrame) {
        this.timeConverter = timeConverter;
        this.durationUs = durationUs;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }

    @Override
    public final long getLength() {
        return this.durationUs;
    }

    @Override
    public final boolean isLive() {
        // Reports true for every instance, whatever durationUs holds.
        return true;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        // the lower time bound of the search is always 0
        long position = SeekOperation.calculateNextSearchBytePosition(this.timeConverter.timeUsToTargetTime(timeUs), 0L, this.ceilingTimePosition, this.floorPosition, this.ceilingPosition, this.approxBytesPerFrame);
        SeekPosition seekPoint = new SeekPosition(timeUs, position);
        // Both entries are the same point, so the pair gives no byte range around the target.
        return new SeekPositionPair(seekPoint, seekPoint);
    }
}
