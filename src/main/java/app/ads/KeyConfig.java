/*
 * Holds one default instance, created and registered with GeneratedMessage when the class loads,
 * and answers the message runtime through dynamicMethod.
 */
package app.ads;

import app.ads.StringDecoder;
import app.ads.of;
import app.ads.GeneratedMessage;

/** A message type registered with its default instance. */
public final  class KeyConfig extends
    GeneratedMessage<
        KeyConfig, of>
    implements
    AdSignalProvider {
  // Field names are resolved by name through the message info.
  private int zzb;
  private int zze;
  private TagMessage zzf;

  private static final KeyConfig defaultInstance;
  static {
    defaultInstance = new KeyConfig();
    GeneratedMessage.registerDefaultInstance(
        KeyConfig.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0,
      Object arg1) {

    // Dispatches on method minus one: 1 returns the byte 1, 3 a RawMessageInfo, 4 a new KeyConfig,
    // 5 a new of(0) and 6 the default instance; for example method 6 hits case 5.
    switch (method - 1) {
      case 5: {
        return defaultInstance;
      }
      case 4: {
        return new of(0);
      }
      case 3: {
        return new KeyConfig();
      }
      case 2: {
        Object[] objects = new Object[4];
        objects[0] = StringDecoder.decode("");
        objects[1] = StringDecoder.decode("");
        com.google.android.gms.internal.ads.k_2 fieldType = com.google.android.gms.internal.ads.k_2.g;
        objects[2] = ResponseCodeValidator.INSTANCE;
        objects[3] = StringDecoder.decode("");
        // The message info is built around the shared default instance, not a fresh one.
        KeyConfig instance = KeyConfig.defaultInstance;
        String arg = StringDecoder.decode("");
        RawMessageInfo rawMessageInfo = new RawMessageInfo(instance, arg, objects);
        return rawMessageInfo;
      }
      case 0: {
        return (byte) 1;
      }
    }
    // Method 2, and any number not listed above, falls through to here.
    return null;
  }

  /** Returns the default instance. */
  public static KeyConfig getDefaultInstance() {
    return defaultInstance;
  }
}
