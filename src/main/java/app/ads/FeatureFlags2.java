/*
 * Holds a single boolean flag, off by default, under a decoded key.
 */
package app.ads;

import text.Strings;

public final class FeatureFlags2 {
  public static final Flag<Boolean> enabledFlag =
      Flag.ofBoolean(Strings.decode(""), false);


}
