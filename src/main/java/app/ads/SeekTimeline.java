package app.ads;

/** The seek map an Ogg seeker makes once it knows the stream's last granule (see OggSeeker.getTimeline). */
public interface SeekTimeline extends TimeSource {
}
