/*
 * Protocol buffer message with an integer flags field and an AdSignalMessage submessage. Static
 * helpers mutate the given instance directly, and the getter returns the default submessage when
 * none is set. dynamicMethod follows the same numbering as the other generated messages here.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeysetMessage extends GeneratedMessage<KeysetMessage, ConfigBuilder2> implements AdSignalProvider {
  private static final KeysetMessage DEFAULT_INSTANCE = new KeysetMessage();

  // Field names are resolved reflectively from the message info, so they keep their generated form.
  private int zzb;
  
  private AdSignalMessage zze;

  static {
    GeneratedMessage.registerDefaultInstance(KeysetMessage.class, DEFAULT_INSTANCE);
  }

  public static void setKeyset(KeysetMessage message, AdSignalMessage value) {
    // Dereferences value so that a null argument throws NullPointerException before the field is
    // assigned.
    value.getClass();
    message.zze = value;
  }
  
  public static KeysetMessage parseFrom(ByteString data, ExtensionIndex registry) {
    return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static ConfigBuilder2 newBuilder() {
    // Builders start from the shared default instance.
    return (ConfigBuilder2)DEFAULT_INSTANCE.createBuilder();
  }
  
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    RawMessageInfo rawMessageInfo;
    // 1 yields byte 1, 3 the two-field info, 4 a new message, 5 a builder and 6 the default
    // instance; anything else yields null.
    switch (method - 1) {
      default:
        return null;
      case 4:
        return new ConfigBuilder2(null);
      case 3:
        return new KeysetMessage();
      case 2:
        rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { StringDecoder.decode(""), StringDecoder.decode("") });
        return rawMessageInfo;
      case 5:
        return DEFAULT_INSTANCE;
      case 0:
        break;
    } 
    return Byte.valueOf((byte)1);
  }

  public final AdSignalMessage getKeyset() {
    return (zze == null) ? AdSignalMessage.getDefaultInstance() : zze;
  }
  
  public static void clearFlags(KeysetMessage message) {
    message.zzb = 0;
  }
  
  public static KeysetMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getFlags() {
    return zzb;
  }
}
