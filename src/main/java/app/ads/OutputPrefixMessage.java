/*
 * Message type with one int field and a single default instance, which is created and registered
 * once when the class loads. dynamicMethod answers the message runtime's requests by number,
 * handing out that shared instance, fresh messages or schema info.
 */
package app.ads;

import strings.Strings;

public final class OutputPrefixMessage
    extends GeneratedMessage<OutputPrefixMessage, TinkKeyManager> implements AdSignalProvider {

  private static final OutputPrefixMessage DEFAULT_INSTANCE;

  static {
    OutputPrefixMessage defaultInstance = new OutputPrefixMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(OutputPrefixMessage.class, defaultInstance);
  }

  // Looked up by name through the message schema.
  private int zzb;

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // method is shifted down by one. 1 gives byte 1, and 3 gives a RawMessageInfo over the default
    // instance. 4 gives a new message, 5 a new TinkKeyManager(1), and 6 the default instance. 2
    // and any other value give null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            } else {
              return DEFAULT_INSTANCE;
            }
          } else {
            return new TinkKeyManager(1);
          }
        } else {
          return new OutputPrefixMessage();
        }
      } else {
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{Strings.get("")});
      }
    } else {
      return (byte) 1;
    }
  }

  public static OutputPrefixMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same instance as getDefaultInstance().
   */
  public static OutputPrefixMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getBitField() {
    return zzb;
  }

}
