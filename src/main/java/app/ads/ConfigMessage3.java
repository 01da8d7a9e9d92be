/*
 * Message type with an enabled flag and a version number, each recorded in a presence bitmask when
 * set through its static setter. A single default instance is created and registered with
 * GeneratedMessage when the class loads, and it backs both getDefaultInstance and newBuilder.
 * dynamicMethod answers the message runtime's numbered requests.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigMessage3 extends GeneratedMessage<ConfigMessage3, ConfigMessage3Builder> implements AdSignalProvider {
   private static final ConfigMessage3 DEFAULT_INSTANCE;
   // Field names are resolved reflectively by the message schema.
   private boolean zze;
   private int zzf;
   private int zzb;

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Codes are shifted by one: 1 returns the byte 1, 3 the schema info, 4 a new empty message,
      // 5 a builder and 6 the default instance; 2 and any other code return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] schemaObjects = new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
            ConfigMessage3 defaultInstance = DEFAULT_INSTANCE;
            String info = StringDecoder.decode("");
            return new RawMessageInfo(defaultInstance, info, schemaObjects);
         case 3:
            return new ConfigMessage3();
         case 4:
            return new ConfigMessage3Builder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      ConfigMessage3 instance = new ConfigMessage3();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, instance);
   }

   public static ConfigMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigMessage3Builder newBuilder() {
      return (ConfigMessage3Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setEnabled(ConfigMessage3 message, boolean enabled) {
      // Bit 1 marks enabled as set and bit 2 marks version, so calling both setters leaves the
      // mask at 3; the setters only add bits and never clear them.
      message.zzb |= 1;
      message.zze = enabled;
   }

   public static void setVersion(ConfigMessage3 message, int version) {
      message.zzb |= 2;
      message.zzf = version;
   }
}
