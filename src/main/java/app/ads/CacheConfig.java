/*
 * Holds one long-valued flag whose default is 300,000.
 */
package app.ads;

import text.Strings;

public final class CacheConfig {

  public static final Flag<Long> DEFAULT_TTL = Flag.ofLong(
      Strings.decode(""),
      300_000L);

}
