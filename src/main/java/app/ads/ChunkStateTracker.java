package app.ads;

public final class ChunkStateTracker
{
    public long bytesTotal;
    public int offset;
    public long bytesSeen;
    public int remaining;
    public boolean started;
    public boolean valid;
    public boolean pending;
    public final MediaTrackSink sink;
    
    public ChunkStateTracker(final MediaTrackSink sink) {
        this.sink = sink;
    }
    
    // Looks for the pending byte in this chunk and checks that its top two bits are zero
    public final void consume(final byte[] array, final int n, final int n2) {
        if (!this.pending) {
            return;
        }
        final int remaining = this.remaining;
        final int n3 = n + 1;
        final int n4 = n3 - remaining;
        if (n4 < n2) {
            this.valid = (array[n4] & 0xC0) >> 6 == 0;
            this.pending = false;
            return;
        }
        this.remaining = remaining + (n2 - n);
    }
}
