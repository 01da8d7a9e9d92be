/*
 * Declares a generated message with an int field and three byte-string fields. dynamicMethod maps
 * its code this way: 1 reports initialized as byte 1, 3 returns the message info built from an
 * encoded descriptor and field names, 4 a new instance, 5 a new ConfigBuilder6 and 6 the default
 * instance. Any other code gives null. The static block registers the default instance with
 * GeneratedMessage.
 */
package app.ads;

import text.Strings;

public final class ProtoMessage5 extends
    GeneratedMessage<ProtoMessage5, ConfigBuilder6>
    implements AdSignalProvider {
  // Field names are resolved by name from the message info.
  private int zzb;
  /**
   * zzf and zzg start from zze, so all three start as ByteString.EMPTY.
   */
  private ByteString zze = ByteString.EMPTY;
  private ByteString zzf = zze;
  private ByteString zzg = zzf;

  public static ProtoMessage5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
          int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 2: {
        Object[] objects = new Object[]{
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("")
        };
        String info =
                Strings.decode("");
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage5();
      }
      case 4: {
        return new ConfigBuilder6();
      }
    }
    return null;
  }

  private static final ProtoMessage5 DEFAULT_INSTANCE;

  static {
    // Created once at class initialization and shared by getDefaultInstance and dynamicMethod.
    DEFAULT_INSTANCE = new ProtoMessage5();
    GeneratedMessage.registerDefaultInstance(
            ProtoMessage5.class, DEFAULT_INSTANCE);
  }
}
