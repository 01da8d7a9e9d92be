package app.ads;

import app.ads.StringDecoder;

public final class FeatureFlags3 {
  public static final FlagValue<Boolean> enableLogging =
      FlagValue.of(StringDecoder.decode(""), false);

  public static final FlagValue<Boolean> enableDebug =
      FlagValue.of(StringDecoder.decode(""), false);
}
