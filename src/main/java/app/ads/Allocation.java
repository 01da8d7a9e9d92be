package app.ads;

// A block of memory samples are written into: an array and the offset where the block starts in it.
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data) {
        this(data, 0);
    }

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
