/*
 * Message type holding one ConfigMessage5 field. Its default instance is registered with
 * GeneratedMessage when the class loads. dynamicMethod serves the base class with the initialized
 * flag, field layout, new instances and a SecretKeyManager builder.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ProtoMessage4
    extends GeneratedMessage<ProtoMessage4, SecretKeyManager> implements AdSignalProvider {
  private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
  // Read by name through the message info.
  private ConfigMessage5 zzb;

  static {
    GeneratedMessage.registerDefaultInstance(
      ProtoMessage4.class, DEFAULT_INSTANCE);
  }

  /**
   * When the field is unset, this returns ConfigMessage5's default instance, so callers never
   * receive null.
   */
  public final ConfigMessage5 getFields() {
    return zzb == null ? ConfigMessage5.getDefaultInstance() : zzb;
  }

  public static ProtoMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // The value is shifted down by one. So 1 returns the byte 1, 3 the layout, 4 a new message, 5
    // a SecretKeyManager(1) and 6 the default instance. Method 2 and any other value return null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            StringDecoder.decode(""),
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage4();
      }
      case 4: {
        return new SecretKeyManager(1);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  public static ProtoMessage4 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
