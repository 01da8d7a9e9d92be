package app.ads;

import text.Strings;

public final class FeatureFlags2 {
  public static final BooleanFlag<Boolean> enabledFlag =
      BooleanFlag.define(Strings.decode(""), false);


}
