package app.ads;

// A cache entry's counters since the last report: whether a request was served from it and how many were.
// The reporter takes a copy and then resets them.
public final class EntryData implements Cloneable {
    public boolean cacheHit;
    public int hitCount;

    public final EntryData copy() {
        try {
            return (EntryData) super.clone();
        } catch (CloneNotSupportedException detail) {
            throw new AssertionError();
        }
    }
}
