/*
 * Message class with two optional enum-valued fields, stored as raw numbers in zze and zzf with
 * presence bits in zzb. The static setters write a number and mark its bit, while hasType and
 * hasMode test those bits. The getters map the number back and fall back to the g constant when b
 * returns null. dynamicMethod supplies GeneratedMessage with the schema, new instances, builders
 * and the shared default instance, which the static block registers when the class loads.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeyParams extends GeneratedMessage<KeyParams, ConfigBuilder3>
    implements AdSignalProvider {
  // Field names are looked up reflectively through the message schema.
  private int zzb;
  private int zze;
  private int zzf;

  /**
   * Mutates the given instance in place and sets presence bit 1, so hasType becomes true even when
   * the value written is the default.
   */
  public static void setType(KeyParams instance, com.google.android.gms.internal.ads.o_2 value) {
    instance.zze = value.f;
    instance.zzb |= 1;
  }

  public static void setMode(KeyParams instance, com.google.android.gms.internal.ads.n_2 value) {
    instance.zzf = value.f;
    instance.zzb |= 2;
  }

  public com.google.android.gms.internal.ads.o_2 getType() {
    com.google.android.gms.internal.ads.o_2 result = com.google.android.gms.internal.ads.o_2.b(zze);
    return result == null ? com.google.android.gms.internal.ads.o_2.g : result;
  }

  public com.google.android.gms.internal.ads.n_2 getMode() {
    com.google.android.gms.internal.ads.n_2 result = com.google.android.gms.internal.ads.n_2.b(zzf);
    return result == null ? com.google.android.gms.internal.ads.n_2.g : result;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // The method number is shifted down by one: 1 gives byte 1, 2 null, 3 the schema, 4 a new
    // empty message, 5 a new builder and 6 the default instance. Any other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[5];
        objects[0] = StringDecoder.decode("");
        objects[1] = StringDecoder.decode("");
        com.google.android.gms.internal.ads.o_2 typeDefault = com.google.android.gms.internal.ads.o_2.g;
        objects[2] = ErrorCodeValidator.INSTANCE;
        objects[3] = StringDecoder.decode("");
        com.google.android.gms.internal.ads.n_2 modeDefault = com.google.android.gms.internal.ads.n_2.g;
        objects[4] = SupportedCheck2.INSTANCE;
        return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
      }
      case 3:
        return new KeyParams();
      case 4:
        return new ConfigBuilder3(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static KeyParams defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final KeyParams DEFAULT_INSTANCE;

  static {
    KeyParams defaultInstance = new KeyParams();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(KeyParams.class, defaultInstance);
  }

  public static KeyParams emptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasType() {
    return (zzb & 1) != 0;
  }

  public final boolean hasMode() {
    return (zzb & 2) != 0;
  }

  public static ConfigBuilder3 newBuilder() {
    return (ConfigBuilder3) DEFAULT_INSTANCE.createBuilder();
  }
}
