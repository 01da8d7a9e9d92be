/*
 * Message type whose fields are kept with presence bits in zzb. dynamicMethod answers the
 * runtime's requests by id: initialized flag, field layout, new instance, new builder and the
 * shared default instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ProtoBuilder> implements AdSignalProvider {
   private int zzb;
   private int zze;
   private SettingsSection zzg;
   private KeyFormat2 zzh;
   private SettingsPart zzj;
   private KeyFormat zzk;
   private MetaSection zzl;
   private KeyMessage zzm;
   private MetaPart zzn;
   /**
    * zzf starts at 1000 rather than zero.
    */
   private int zzf = 1000;
   private ProtocolStringList<KeyConfig> zzi;
   private ProtocolStringList<ProtoMessageB> zzo;
   private static final ConfigMessage DEFAULT_INSTANCE;

   public ConfigMessage() {
      // Both lists start as the shared empty list, so no list is allocated for an empty message.
      this.zzi = (ProtocolStringList<KeyConfig>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
      this.zzo = (ProtocolStringList<ProtoMessageB>) (ProtocolStringList) this.zzi;
   }

   public static void setVersion(ConfigMessage message, com.google.android.gms.internal.ads.i_2 version) {
      message.zze = version.f;
      // Bit 1 of zzb marks the version as set; setSettings uses bit 8.
      message.zzb |= 1;
   }

   public static void setSettings(ConfigMessage message, KeyFormat2 settings) {
      message.zzh = settings;
      message.zzb |= 8;
   }

   @Override
   public final Object dynamicMethod(int id, Object paramObject, Object otherObject) {
      // The id is shifted by one, so id 1 maps to case 0, which returns 1 as the initialized flag;
      // ids 2 and any unknown ids return null.
      switch(id - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), ScalarFieldType.INSTANCE, StringDecoder.decode(""), FormatVerifier.INSTANCE, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), KeyConfig.class, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ProtoMessageB.class};
         // The descriptor pairs the encoded layout with the objects above, in the order the
         // runtime reads them.
         return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
      case 3:
         return new ConfigMessage();
      case 4:
         return new ProtoBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public final KeyFormat2 getSettings() {
      KeyFormat2 settings;
      // An unset field gives the type's default instance instead of null.
      return (settings = this.zzh) == null ? KeyFormat2.getDefaultInstance() : settings;
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigMessage getDefaultInstanceAlt() {
      return DEFAULT_INSTANCE;
   }

   static {
      // The default instance is created and registered with GeneratedMessage when the class is
      // loaded.
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
   }
}
