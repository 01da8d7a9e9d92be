package app.ads;

/** A tag kept by {@link TagCache} under its key. */
public final class CachedTag {
    public final String value;
    public final long timestampMs;

    public CachedTag(String value, long timestampMs) {
        this.value = value;
        this.timestampMs = timestampMs;
    }
}
