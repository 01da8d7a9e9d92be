package app.ads;

// The sample sizes of an MP4 track: a fixed size (or -1), the sample count, and the next sample's size.
public interface Readable {
    int position();

    int limit();

    int resolvePosition();
}
