package app.ads;

import text.Strings;

public final class CacheConfig {

  public static final Setting<Long> DEFAULT_TTL = Setting.of(
      Strings.decode(""),
      300_000L);

}
