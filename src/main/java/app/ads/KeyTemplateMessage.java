/*
 * Protocol buffer message holding a key format, parameters and an output prefix enum. Absent
 * submessages read as their default instances, and unknown prefix numbers map to the fallback
 * constant r. dynamicMethod serves the generated-message runtime, returning a builder, a new
 * instance, schema info or the default instance.
 */
package app.ads;

import com.google.android.gms.internal.ads.l1_2;

import app.ads.StringDecoder;

public final class KeyTemplateMessage extends GeneratedMessage<KeyTemplateMessage, VersionedBuilder> implements AdSignalProvider {
  private static final KeyTemplateMessage DEFAULT_INSTANCE = new KeyTemplateMessage();
  
  // Field names are resolved reflectively from the message info, so they keep their generated form.
  private SignalConfigMessage zzb;
  
  private ProtoMessage4 zze;
  
  /**
   * Raw enum number for the output prefix, decoded by getOutputPrefixType.
   */
  private int zzf;

  static {
    GeneratedMessage.registerDefaultInstance(KeyTemplateMessage.class, DEFAULT_INSTANCE);
  }

  public final SignalConfigMessage getKeyFormat() {
    return (zzb == null) ? SignalConfigMessage.getDefaultInstance() : zzb;
  }
  
  public final ProtoMessage4 getParams() {
    return (zze == null) ? ProtoMessage4.getDefaultInstance() : zze;
  }
  
  public final l1_2 getOutputPrefixType() {
    l1_2 prefixType;
    switch (zzf) {
      case 0:
        prefixType = l1_2.g;
        break;
      case 1:
        prefixType = l1_2.o;
        break;
      case 2:
        prefixType = l1_2.p;
        break;
      case 3:
        prefixType = l1_2.q;
        break;
      default:
        prefixType = null;
        break;
    } 
    // Numbers 0 to 3 map to g, o, p and q; any other number, for example 7, yields r.
    return (prefixType == null) ? l1_2.r : prefixType;
  }
  
  public static KeyTemplateMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    RawMessageInfo rawMessageInfo;
    // method is shifted by one: 1 returns byte 1, 3 the field info, 4 a new message, 5 a builder
    // and 6 the default instance; every other value returns null.
    switch (method - 1) {
      default:
        return null;
      case 4:
        return new VersionedBuilder(1);
      case 3:
        return new KeyTemplateMessage();
      case 2:
        rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") });
        return rawMessageInfo;
      case 5:
        return DEFAULT_INSTANCE;
      case 0:
        break;
    } 
    return Byte.valueOf((byte)1);
  }
  
  public static KeyTemplateMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
