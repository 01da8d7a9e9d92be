package app.ads;

import text.Strings;

public final class ConfigFlags
{
  public static final Setting<Boolean> enabledFlag = Setting.ofBoolean(Strings.decode(""), false);
  public static final Setting<Long> timeoutFlag = Setting.ofLong(Strings.decode(""), 43200000L);
}
