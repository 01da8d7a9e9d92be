/*
 * Holds a protobuf-style message of ad signal fields. Each static setter writes one field and sets
 * that field's presence bit in zzb. dynamicMethod answers the generated-message runtime's
 * requests: an initialization byte, the schema description, a fresh message, a builder or the
 * shared default instance. The static block registers the default instance so the runtime can look
 * it up by class, and newBuilder starts from that same instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AdSignalInfo extends GeneratedMessage<AdSignalInfo, Builder>
        implements AdSignalProvider {
    private static final AdSignalInfo DEFAULT_INSTANCE = new AdSignalInfo();
    /**
     * Presence bitmask, one bit per setter: for example setClientName sets 0x1, setTimestamp sets
     * 0x2, setSdkVersion sets 1024 and setAdFormat sets 2048, so calling both of the last two
     * leaves 3072 set.
     */
    private int zzb;
    private long zzf;
    private long zzj;
    private long zzk;
    private long zzm;
    private int zzq;
    private String zze = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private String zzl = "";
    private String zzn = "";
    private String zzo = "";
    private ProtocolStringList<SignalProto> zzp = (ProtocolStringList<SignalProto>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(AdSignalInfo.class, DEFAULT_INSTANCE);
    }

    public static AdSignalInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setClientName(AdSignalInfo n, String s) {
        // s.getClass() throws NullPointerException for a null argument, so neither the bit nor the
        // field changes in that case.
        s.getClass();
        n.zzb |= 0x1;
        n.zze = s;
    }

    public static void setTimestamp(AdSignalInfo n, long value) {
        n.zzb |= 0x2;
        n.zzf = value;
    }

    public static void setLocale(AdSignalInfo n, String s) {
        s.getClass();
        n.zzb |= 0x4;
        n.zzg = s;
    }

    public static void setDeviceModel(AdSignalInfo n, String s) {
        s.getClass();
        n.zzb |= 0x8;
        n.zzh = s;
    }

    public static void setAppVersion(AdSignalInfo n, String s) {
        n.zzb |= 0x10;
        n.zzi = s;
    }

    public static void setAdFormat(AdSignalInfo n, com.google.android.gms.internal.ads.u_2 format) {
        // Only the int held in format.f is stored, not the object itself.
        n.zzq = format.f;
        n.zzb |= 2048;
    }

    public static void setSdkVersion(AdSignalInfo n, String s) {
        n.zzb |= 1024;
        n.zzo = s;
    }

    public static Builder newBuilder() {
        return (Builder) AdSignalInfo.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int pbMainType, Object pbVersion, Object protobuf) {
        // The request number is shifted down by one before the switch, so a request of 1 lands in
        // case 0 and a request of 2 falls through to default and gets null.
        switch (pbMainType - 1) {
            case 0:
                // The byte 1 is returned for this request without checking any field.
                return (byte) 1;
            case 2: {
                // Schema table of 16 slots. Slot 13 carries the SignalProto class as the element
                // type of the repeated zzp field, and slot 15 holds the parser reference.
                final Object[] length = new Object[16];
                length[0] = StringDecoder.decode("");
                length[1] = StringDecoder.decode("");
                length[2] = StringDecoder.decode("");
                length[3] = StringDecoder.decode("");
                length[4] = StringDecoder.decode("");
                length[5] = StringDecoder.decode("");
                length[6] = StringDecoder.decode("");
                length[7] = StringDecoder.decode("");
                length[8] = StringDecoder.decode("");
                length[9] = StringDecoder.decode("");
                length[10] = StringDecoder.decode("");
                length[11] = StringDecoder.decode("");
                length[12] = StringDecoder.decode("");
                length[13] = SignalProto.class;
                length[14] = StringDecoder.decode("");
                length[15] = ParserRef.INSTANCE;
                return new RawMessageInfo(AdSignalInfo.DEFAULT_INSTANCE, StringDecoder.decode(""), length);
            }
            case 3: {
                return new AdSignalInfo();
            }
            case 4: {
                return new Builder(null);
            }
            case 5: {
                return AdSignalInfo.DEFAULT_INSTANCE;
            }
            // Any request number outside the handled cases yields null.
            default: {
                return null;
            }
        }
    }

}
