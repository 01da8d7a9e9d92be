package app.ads;

/** The preload cache loaded ads are kept in until a request with the same key takes them (see {@link QueueCache}). */
public interface Cache {
}
