/*
 * Immutable search outcome tagged by type: -3 for NONE, -1 from ofHigh, -2 from ofLow and 0 from
 * ofMatch. NONE and ofMatch carry the same fixed sentinel in value. NONE also has position -1.
 */
package app.ads;

public final class SearchResult {
  public static final SearchResult NONE = new SearchResult(-3, -9223372036854775807L, -1L);
  public final int type;
  public final long value;
  public final long position;

  public static SearchResult ofHigh(long value, long position) {
    return new SearchResult(-1, value, position);
  }

  public static SearchResult ofLow(long value, long position) {
    return new SearchResult(-2, value, position);
  }

  public static SearchResult ofMatch(long position) {
    return new SearchResult(0, -9223372036854775807L, position);
  }

  public SearchResult(int type, long value, long position) {
    this.type = type;
    this.value = value;
    this.position = position;
  }
}
