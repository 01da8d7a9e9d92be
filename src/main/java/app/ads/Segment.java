package app.ads;

// One block of a sample data queue: the stream positions it covers, its memory once allocated, and the next block.
public final class Segment {
    public final long start;
    public final long end;
    public final int kind;
    public boolean allocated;
    public Object allocation;
    public Object next;

    public Segment(long start, int kind) {
        this.start = start;
        this.end = start + Allocator.INDIVIDUAL_ALLOCATION_SIZE;
        this.kind = kind;
    }

    // The index in the allocation's array of the byte at the given stream position.
    public final int offsetOf(long position) {
        return ((int) (position - this.start)) + ((Allocation) this.allocation).offset;
    }
}
