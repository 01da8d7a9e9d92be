package app.ads;

/**
 * The seek map of an Ogg stream whose last granule OggSeeker found: a time maps to a byte position by linear
 * interpolation between the first and last page, a little before it so the seeker then searches forward.
 */
public final class OggSeekTimeline implements SeekTimeline {
    public final OggSeeker seeker;

    public OggSeekTimeline(OggSeeker seeker) {
        this.seeker = seeker;
    }

    @Override
    public final long getLength() {
        return seeker.source.convertGranuleToTime(seeker.duration);
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        long granule = seeker.source.convertTimeToGranule(timeUs);
        long range = seeker.endOffset - seeker.startOffset;
        long position = seeker.startOffset + granule * range / seeker.duration - 30000L;
        position = DeviceUtils2.constrainValue(position, seeker.startOffset, seeker.endOffset - 1L);
        return new SeekPositionPair(new SeekPosition(timeUs, position));
    }

    @Override
    public final boolean isLive() {
        return true;
    }
}
