/*
 * Builder for KeyData messages; both constructors start from the default instance and ignore the
 * CoreUtils argument.
 */
package app.ads;

import app.util.CoreUtils;

public final class KeyDataBuilder extends MessageBuilder2<KeyData, KeyDataBuilder> {
  public KeyDataBuilder() {
    super(KeyData.getDefaultInstance());
  }
  public KeyDataBuilder(CoreUtils c) {
    super(KeyData.getDefaultInstance());
  }

}
