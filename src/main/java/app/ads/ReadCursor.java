package app.ads;

// Where the sample being read starts in the queue, how many of its bytes are left, and its encryption data.
public final class ReadCursor {
    public long position;
    public int remaining;
    public Object metadata;
}
