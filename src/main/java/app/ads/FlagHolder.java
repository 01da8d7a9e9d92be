package app.ads;

import app.ads.StringDecoder;

public final class FlagHolder {
  public static final FlagValue<Boolean> enabledFlag;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    enabledFlag = FlagValue.create(StringDecoder.decode(""), false);
  }
}
