package app.ads;

// A seek map as seen from an output whose positions start at an offset: seek points move by that offset.
public final class TimeSourceListener implements TimeSource {
    public final OffsetExtractorInput owner;
    public final TimeSource delegate;

    public TimeSourceListener(OffsetExtractorInput owner, TimeSource delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final long getLength() {
        return this.delegate.getLength();
    }

    @Override
    public final SeekPositionPair seekTo(long position) {
        SeekPositionPair points = this.delegate.seekTo(position);
        long offset = this.owner.offset;
        SeekPosition first = new SeekPosition(points.first.timeUs, points.first.position + offset);
        SeekPosition second = new SeekPosition(points.second.timeUs, points.second.position + offset);
        return new SeekPositionPair(first, second);
    }

    @Override
    public final boolean isLive() {
        return this.delegate.isLive();
    }
}
