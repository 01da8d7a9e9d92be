package app.ads;

import text.Strings;

public final class ConfigFlags3 {
  public static final ConfigValue<Boolean> sdkFlag =
      ConfigValue.define(Strings.decode(""), true);
}
