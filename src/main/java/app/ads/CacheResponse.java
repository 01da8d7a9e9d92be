package app.ads;

import java.util.List;
import java.util.Map;

/**
 * A response as the cache keeps it: its body, validator, freshness times and headers. {@link CacheHeaderParser}
 * fills one from a network response; {@link CacheEntry} stores its header part.
 */
public final class CacheResponse {
    public byte[] data;
    /** The entity tag (the response's validator). */
    public String tag;
    public long serverDate;
    /** The last-modified date. */
    public long secondaryDate;
    /** Past this time the response must be fetched again. */
    public long finalExpiry;
    /** Past this time the response is still served but refreshed. */
    public long softExpiry;
    public Map<String, String> headers;
    /** The headers in order, or null when only {@link #headers} is known. */
    public List<KeyValuePair> headerEntries;
}
