/*
 * Declares a generated message type with an int and two string fields and one shared default
 * instance, registered when the class loads; dynamicMethod supplies that instance, new instances,
 * a builder and the field layout.
 */
package app.ads;

import app.ads.StringDecoder;

/**
 * Generated message with an int and two string fields.
 */
public final class SignalProto extends
        GeneratedMessage<SignalProto, KeyTemplateBuilder2> implements
        AdSignalProvider {

  private static final SignalProto DEFAULT_INSTANCE = new SignalProto();
  static {
    GeneratedMessage.registerDefaultInstance(SignalProto.class,
            DEFAULT_INSTANCE);
  }
  private int zzb;
  private String zze = "";
  private String zzf = "";

  @Override
  public Object dynamicMethod(int index, Object o1, Object o2) {
    // Switches on index minus one: index 1 gives byte 1, 3 the message info from three field names
    // and a layout string, 4 a new message, 5 a builder, 6 the default; any other index gives
    // null.
    switch (index - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new SignalProto();
      case 4:
        return new KeyTemplateBuilder2(1);
      case 5:
        return DEFAULT_INSTANCE;
      case 2:
        Object[] objects =
                new Object[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                };
        String info =
                StringDecoder.decode("");
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      default:
        return null;
    }
  }

  public static SignalProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
