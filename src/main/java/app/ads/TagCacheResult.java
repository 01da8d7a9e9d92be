package app.ads;

/** Gives access to the tags of a {@link TagCache}. */
public final class TagCacheResult {
    public final TagCache cache;

    public TagCacheResult(TagCache cache) {
        this.cache = cache;
    }
}
