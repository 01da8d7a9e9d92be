/*
 * Message type with two int fields and presence bits in zzb. dynamicMethod answers by id in the
 * same way as the other messages: initialized flag, field layout, new instance, new builder,
 * default instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class TagMessage extends GeneratedMessage<TagMessage, VersionedBuilder> implements AdSignalProvider {
   private int zzb;
   private int zze;
   private int zzf;
   private static final TagMessage DEFAULT_INSTANCE;

   public static TagMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int id, Object paramObject, Object otherObject) {
      // id is shifted by one, so id 1 returns the initialized flag 1, and ids 2 and unknown ids
      // return null.
      switch(id - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
         return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
      case 3:
         return new TagMessage();
      case 4:
         return new VersionedBuilder(0);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      // The default instance is created and registered when the class is loaded.
      GeneratedMessage.registerDefaultInstance(TagMessage.class, DEFAULT_INSTANCE = new TagMessage());
   }
}
