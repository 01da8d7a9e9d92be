package app.ads;

import app.util.TextAppender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A cache entry: key, etag, timestamps and the list of headers.
 */
public final class CacheEntry {
  public final long serverDate;

  public final List<KeyValuePair> headers;

  public final String key;

  /** The etag, or null when it was stored as an empty string. */
  public final String etag;

  /** Not set by the constructors. */
  public long timestamp;

  public final long expiresAt;

  public final long ttl;

  public final long softTtl;

  public CacheEntry(String key, CacheResponse response) {
    this(key, response.tag, response.serverDate, response.secondaryDate, response.finalExpiry,
        response.softExpiry, headersOf(response));
  }

  /**
   * Uses the response's header list, or builds one from its header map when there is no list.
   */
  private static List<KeyValuePair> headersOf(CacheResponse response) {
    if (response.headerEntries != null) {
      return response.headerEntries;
    } else {
      Map<String, String> headerMap = response.headers;
      List<KeyValuePair> headers = new ArrayList<>(headerMap.size());
      for (Map.Entry<String, String> entry : headerMap.entrySet()) {
        headers.add(new KeyValuePair(entry.getKey(), entry.getValue()));
      }
      return headers;
    }
  }

  public CacheEntry(String key, String etag, long serverDate, long expiresAt, long ttl,
      long softTtl, List<KeyValuePair> headers) {
    this.key = key;
    this.etag = "".equals(etag) ? null : etag;
    this.serverDate = serverDate;
    this.expiresAt = expiresAt;
    this.ttl = ttl;
    this.softTtl = softTtl;
    this.headers = headers;
  }

  /**
   * Reads a cache entry from its serialized form.
   *
   * @param cis The input the entry is read from.
   * @return The deserialized {@link CacheEntry}.
   * @throws IOException Thrown when the leading value is not the expected magic number or the
   *     header count is negative.
   */
  public static CacheEntry readFrom(CacheInput cis) throws IOException {
    int magic = CacheStreams.readInt(cis);
    if (magic != 538247942) {
      throw new IOException();
    }
    String key = CacheStreams.readString(cis);
    String etag = CacheStreams.readString(cis);
    long serverDate = CacheStreams.readLong(cis);
    long expiresAt = CacheStreams.readLong(cis);
    long ttl = CacheStreams.readLong(cis);
    long softTtl = CacheStreams.readLong(cis);
    int headerCount = CacheStreams.readInt(cis);
    if (headerCount < 0) {
      throw new IOException(TextAppender.appendLabelled("",
          new StringBuilder(31),
          headerCount));
    }
    List<KeyValuePair> headers = headerCount == 0 ? Collections.<KeyValuePair>emptyList()
        : new ArrayList<KeyValuePair>();
    for (int i = 0; i < headerCount; i++) {
      String name = CacheStreams.readString(cis).intern();
      String value = CacheStreams.readString(cis).intern();
      headers.add(new KeyValuePair(name, value));
    }

    return new CacheEntry(key, etag, serverDate, expiresAt, ttl, softTtl, headers);
  }
}
