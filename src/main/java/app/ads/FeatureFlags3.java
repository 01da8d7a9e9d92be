/*
 * Declares two boolean feature flags whose default values are both false.
 */
package app.ads;

import app.ads.StringDecoder;

public final class FeatureFlags3 {
  public static final Flag<Boolean> enableLogging =
      Flag.ofBoolean(StringDecoder.decode(""), false);

  public static final Flag<Boolean> enableDebug =
      Flag.ofBoolean(StringDecoder.decode(""), false);
}
