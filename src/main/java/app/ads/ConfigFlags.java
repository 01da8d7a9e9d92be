/*
 * Holds two shared flag definitions: a boolean that defaults to false and a long that defaults to
 * 43200000.
 */
package app.ads;

import text.Strings;

public final class ConfigFlags
{
  public static final Flag<Boolean> enabledFlag = Flag.ofBoolean(Strings.decode(""), false);
  public static final Flag<Long> timeoutFlag = Flag.ofLong(Strings.decode(""), 43200000L);
}
