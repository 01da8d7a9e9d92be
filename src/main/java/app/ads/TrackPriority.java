/*
 * Ranks a track by two flags: first whether its support level passes FormatSupport.isSupported,
 * then whether bit 1 of its selection flags is set. compareTo orders by support and uses the
 * primary flag to break ties.
 */
package app.ads;

public final class TrackPriority implements Comparable<TrackPriority> {

    public final boolean isPreferred;

    public final boolean isPrimary;

    public TrackPriority(Format format, int i) {
        boolean z = true;
        this.isPrimary = 1 == (format.selectionFlags & 1);
        this.isPreferred = !FormatSupport.isSupported(i, false) ? false : z;
    }

    @Override
    public final int compareTo(TrackPriority other) {
        return Comparators.START.compare(this.isPreferred, other.isPreferred).compare(this.isPrimary, other.isPrimary).result();
    }
}
