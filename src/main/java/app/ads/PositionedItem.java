package app.ads;

// An item ordered first by its rank, then by its offset.
public final class PositionedItem {
    public final int rank;
    public final long offset;

    public PositionedItem(int rank, long offset) {
        this.rank = rank;
        this.offset = offset;
    }
}
