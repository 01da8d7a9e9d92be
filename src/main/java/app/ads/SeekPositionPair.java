package app.ads;

// The seek points around a requested time: the one at or before it and the one after it (the same when exact).
public final class SeekPositionPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPositionPair(SeekPosition point) {
        this(point, point);
    }

    public SeekPositionPair(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekPositionPair other = (SeekPositionPair) obj;
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() * 31 + this.second.hashCode();
    }
}
