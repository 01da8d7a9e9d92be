/*
 * Declares a generated message with a repeated MediaEvent list, two ints, two longs and two
 * strings, and tracks which scalar fields are set as bits in zzb. Each static setter writes its
 * field and sets its bit: 1 and 2 for the ints, 4 for the timestamp, 8 and 0x10 for the strings,
 * 0x20 for the duration. addAllEntries swaps in a mutable copy of the list when needed before
 * appending. newBuilder starts from the registered default instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class SessionInfo extends GeneratedMessage<SessionInfo, KeyBuilder> implements AdSignalProvider {
    private static final SessionInfo DEFAULT_INSTANCE;
    private int zzb;
    private long zzk;
    private int zzf;
    private int zzg;
    private long zzh;
    private ProtocolStringList<MediaEvent> zze = (ProtocolStringList<MediaEvent>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
    private String zzi = "";
    private String zzj = "";

    static {
        SessionInfo defaultInstance = new SessionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SessionInfo.class, defaultInstance);
    }

    public static void setTimestampMs(SessionInfo message, long j) {
        // Bits accumulate across setters; for example, the timestamp and then the major version
        // leave zzb at 4 | 1 = 5.
        message.zzb |= 4;
        message.zzh = j;
    }

    public static void setMajorVersion(SessionInfo message, int i) {
        message.zzb |= 1;
        message.zzf = i;
    }

    public static void setMinorVersion(SessionInfo message, int i) {
        message.zzb |= 2;
        message.zzg = i;
    }

    public static void setName(SessionInfo message, String str) {
        // getClass on a null argument throws NullPointerException, so a null name is rejected
        // before zzb or zzi change.
        str.getClass();
        message.zzb |= 8;
        message.zzi = str;
    }

    public static void setLabel(SessionInfo message, String str) {
        str.getClass();
        // 0x10 is 16, the label's bit, one step above the name's 8.
        message.zzb |= 0x10;
        message.zzj = str;
    }

    public static void addAllEntries(SessionInfo message, Iterable iterable) {
        ProtocolStringList<MediaEvent> entries = message.zze;
        // When isMutable reports false, as for the shared EMPTY_LIST default, the list is replaced
        // by mutableCopy before anything is added.
        if (!entries.isMutable()) {
            message.zze = GeneratedMessage.mutableCopy(entries);
        }
        // No bit in zzb is set for the list.
        GeneratedMessage.addAll(iterable, message.zze);
    }

    public static void setDurationMs(SessionInfo message, long j) {
        // 0x20 is the highest bit these setters use; after all six scalar setters run, zzb is
        // 1|2|4|8|16|32 = 0x3F.
        message.zzb |= 0x20;
        message.zzk = j;
    }

    public static KeyBuilder newBuilder() {
        return (KeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), MediaEvent.class, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new SessionInfo();
            case 4:
                return new KeyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
