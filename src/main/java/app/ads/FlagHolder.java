/*
 * Holds one boolean Flag, created once when the class loads, whose default is false.
 */
package app.ads;

import app.ads.StringDecoder;

public final class FlagHolder {
  public static final Flag<Boolean> enabledFlag;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    enabledFlag = Flag.ofBoolean(StringDecoder.decode(""), false);
  }
}
