/*
 * Message type with sub-message, int and long fields, all described to the message runtime through
 * dynamicMethod rather than through accessors. A single default instance is built and registered
 * in the static initializer. dynamicMethod answers the runtime's numeric requests with the
 * initialized flag, the field schema, new messages, a TinkKeyManager built with 0, or the default
 * instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ProtoMessageB extends GeneratedMessage<ProtoMessageB, TinkKeyManager> implements AdSignalProvider {
    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();
    // Field names are looked up reflectively through the message schema
    private int zzb;
    private RequestConfig zze;
    private AdSlotConfig zzf;
    private ProtoMessage5 zzg;
    private ProtoMessage6 zzh;
    private ProtoMessage4 zzi;
    private ConfigMessage6 zzj;
    private ProtoMessage3 zzk;
    private int zzl;
    private int zzm;
    private KeyConfig zzn;
    private int zzo;
    private int zzp;
    private int zzq;
    private int zzr;
    private int zzs;
    private long zzt;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 returns byte 1, code 3 the RawMessageInfo schema,
        // code 4 a new empty message, code 5 a new TinkKeyManager(0) and code 6 the default; code
        // 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            }
            case 3: {
                return new ProtoMessageB();
            }
            case 4: {
                return new TinkKeyManager(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static ProtoMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs at class load, so any lookup of the default instance by class works once the class
        // is initialized.
        GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
    }
}
