/*
 * Protobuf-style message holding key data, a version and two int codes that are turned into
 * constants when read. A default instance is created and registered with GeneratedMessage when the
 * class loads. dynamicMethod serves that default, new instances, builders and message info. The
 * getters never return null: unset key data yields the KeyData default, and unknown codes map to
 * fallback constants.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeyTemplateProto extends GeneratedMessage<KeyTemplateProto, MessageBuilder5> implements AdSignalProvider {
    private static final KeyTemplateProto DEFAULT_INSTANCE = new KeyTemplateProto();
    // field names are resolved reflectively from the message info
    private KeyData zzb;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        GeneratedMessage.registerDefaultInstance(KeyTemplateProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object input, Object extra) {
        // The selector is shifted by one, so i=3 lands in case 2 and builds the RawMessageInfo;
        // values below 1 or above 6 fall to the default branch and return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new KeyTemplateProto();
            case 4:
                return new MessageBuilder5(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyTemplateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasKeyData() {
        return this.zzb != null;
    }

    /**
     * Returns the shared default when the field is unset; use hasKeyData to tell an unset field
     * from a default one.
     */
    public final KeyData getKeyData() {
        KeyData keyData = this.zzb;
        return keyData == null ? KeyData.getDefaultInstance() : keyData;
    }

    public final int getVersion() {
        return this.zzf;
    }

    public final com.google.android.gms.internal.ads.p1_2 getOutputPrefix() {
        com.google.android.gms.internal.ads.p1_2 a;
        // Codes 0 to 3 map to g, o, p and q. Any other stored code, say 7, leaves null and falls
        // back to r.
        switch (this.zze) {
            case 0:
                a = com.google.android.gms.internal.ads.p1_2.g;
                break;
            case 1:
                a = com.google.android.gms.internal.ads.p1_2.o;
                break;
            case 2:
                a = com.google.android.gms.internal.ads.p1_2.p;
                break;
            case 3:
                a = com.google.android.gms.internal.ads.p1_2.q;
                break;
            default:
                a = null;
                break;
        }
        return a == null ? com.google.android.gms.internal.ads.p1_2.r : a;
    }

    public final com.google.android.gms.internal.ads.q1_2 getFormatType() {
        com.google.android.gms.internal.ads.q1_2 a;
        // Same scheme over codes 0 to 4, with s as the fallback for any other value.
        switch (this.zzg) {
            case 0:
                a = com.google.android.gms.internal.ads.q1_2.g;
                break;
            case 1:
                a = com.google.android.gms.internal.ads.q1_2.o;
                break;
            case 2:
                a = com.google.android.gms.internal.ads.q1_2.p;
                break;
            case 3:
                a = com.google.android.gms.internal.ads.q1_2.q;
                break;
            case 4:
                a = com.google.android.gms.internal.ads.q1_2.r;
                break;
            default:
                a = null;
                break;
        }
        return a == null ? com.google.android.gms.internal.ads.q1_2.s : a;
    }
}
