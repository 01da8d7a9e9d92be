/*
 * Message with a single bit field and no setters. Its shared default instance is created and
 * registered in the static initializer, so getDefaultInstance and getInstance both return that
 * same object.
 */
package app.ads;

public final class ConfigMessage4 extends GeneratedMessage<ConfigMessage4, SimpleBuilder> implements AdSignalProvider {
   private static final ConfigMessage4 DEFAULT_INSTANCE;
   private int zzb;

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Requests are numbered from 1. Method 1 returns 1, 3 returns field info, 4 a new message, 5
      // a builder and 6 the default instance. Method 2 and any other number return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fieldInfo = new Object[]{Strings.StringDecoder.decode("")};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 3:
         return new ConfigMessage4();
      case 4:
         return new SimpleBuilder(1);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public final int getBitField() {
      return this.zzb;
   }

   public static ConfigMessage4 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigMessage4 getInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      ConfigMessage4 instance = new ConfigMessage4();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ConfigMessage4.class, instance);
   }
}
