/*
 * Message with three optional fields: two booleans and one int. Each static setter stores its
 * value and records presence in the zzb bit mask. newBuilder derives a builder from the registered
 * default instance, and dynamicMethod answers framework requests by number as in the other
 * messages.
 */
package app.ads;

public final class ConfigProto extends GeneratedMessage<ConfigProto, KeyProtoBuilder> implements AdSignalProvider {
   private static final ConfigProto DEFAULT_INSTANCE;
   /**
    * Presence bits: 1 marks zze, 2 marks zzf and 4 marks zzg. For example, setEnabled followed by
    * setLevel leaves zzb at 5.
    */
   private int zzb;
   private boolean zze;
   private boolean zzf;
   private int zzg;

   public static KeyProtoBuilder newBuilder() {
      return (KeyProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Subtracting 1 maps method 1 to case 0. Method 2 and any unlisted number return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fieldInfo = new Object[]{Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""), Strings.StringDecoder.decode("")};
         return new RawMessageInfo(DEFAULT_INSTANCE, Strings.StringDecoder.decode(""), fieldInfo);
      case 3:
         return new ConfigProto();
      case 4:
         return new KeyProtoBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static ConfigProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setEnabled(ConfigProto message, boolean enabled) {
      // Bits are only ever OR-ed in. Setting false still marks the field present, and no setter
      // clears a bit.
      message.zzb |= 1;
      message.zze = enabled;
   }

   public static void setVerbose(ConfigProto message, boolean verbose) {
      message.zzb |= 2;
      message.zzf = verbose;
   }

   public static void setLevel(ConfigProto message, int level) {
      message.zzb |= 4;
      message.zzg = level;
   }

   static {
      ConfigProto instance = new ConfigProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ConfigProto.class, instance);
   }
}
