/*
 * Holds one boolean flag constant whose default value is true.
 */
package app.ads;

import text.Strings;

public final class ConfigFlags3 {
  public static final Flag<Boolean> sdkFlag =
      Flag.ofBoolean(Strings.decode(""), true);
}
