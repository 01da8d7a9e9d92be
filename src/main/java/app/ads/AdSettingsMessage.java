/*
 * Generated protocol message with three optional fields, a string, a long and a boolean, whose
 * presence is tracked as bits in zzb. The base class drives it through dynamicMethod, which
 * supplies the schema, new instances, builders and the shared default. The static setters each
 * write one field and mark its bit.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AdSettingsMessage extends GeneratedMessage<AdSettingsMessage, AdSettingsBuilder>
        implements AdSignalProvider {
    private static final AdSettingsMessage DEFAULT_INSTANCE;

    // Field names are read reflectively through the schema info.
    private int zzb;
    private long zzf;
    private boolean zzg;
    private String zze = "";

    static {
        AdSettingsMessage defaultInstance = new AdSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(AdSettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Operation codes are shifted down by one: code 1 returns the byte 1, 3 the schema info, 4
        // a new message, 5 a new builder and 6 the shared default; code 2 and any other code give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        StringDecoder.decode(""),
                        fields);
            }
            case 3:
                return new AdSettingsMessage();
            case 4:
                return new AdSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdSettingsBuilder newBuilder() {
        // The builder starts from the shared default instance.
        return (AdSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(AdSettingsMessage message, String value) {
        // Bit 1 marks the string as set, bit 2 the long and bit 4 the boolean; OR-ing keeps bits
        // already set, so setLabel followed by setEnabled leaves zzb at 5.
        message.zzb |= 1;
        message.zze = value;
    }

    public static void setTimestamp(AdSettingsMessage message, long value) {
        message.zzb |= 2;
        message.zzf = value;
    }

    public static void setEnabled(AdSettingsMessage message, boolean value) {
        message.zzb |= 4;
        message.zzg = value;
    }
}
