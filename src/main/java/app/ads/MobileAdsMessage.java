/*
 * Message type with name, metadata, version and status fields, and a bit field recording which
 * were set: status sets bit 1, name bit 2, metadata bit 8. A single default instance is made and
 * registered with GeneratedMessage when the class loads. The static setters change a given message
 * in place, and dynamicMethod answers the runtime's requests for schema info, new instances,
 * builders and the default.
 */
package app.ads;

public final class MobileAdsMessage extends GeneratedMessage<MobileAdsMessage, MobileAdsMessageBuilder>
        implements AdSignalProvider {
    private static final MobileAdsMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private MediaInfo metadata;
    private String version = "";
    private int status;

    static {
        DEFAULT_INSTANCE = new MobileAdsMessage();
        GeneratedMessage.registerDefaultInstance(MobileAdsMessage.class, DEFAULT_INSTANCE);
    }

    public MobileAdsMessage() {}

    /**
     * Despite its name, this returns a builder made from the default instance;
     * getDefaultInstanceMessage returns the instance itself.
     */
    public static MobileAdsMessageBuilder getDefaultInstance() {
        return (MobileAdsMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Stores the enum's f value and sets bit 1; reading value.f means a null status throws
     * NullPointerException.
     */
    public static void setStatus(MobileAdsMessage message, com.google.android.gms.internal.ads.o0_2 value) {
        message.status = value.f;
        message.bitField |= 1;
    }

    public static void setName(MobileAdsMessage message, String value) {
        // getClass makes a null name throw NullPointerException before the bit is set, so bit 2
        // never marks a null name.
        value.getClass();
        message.bitField |= 2;
        message.name = value;
    }

    /**
     * Unlike setName, a null metadata is stored and still sets bit 8.
     */
    public static void setMetadata(MobileAdsMessage message, MediaInfo value) {
        message.metadata = value;
        message.bitField |= 8;
    }

    public static MobileAdsMessage getDefaultInstanceMessage() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // The index is shifted down by one: methodToInvoke 1 returns byte 1, 3 the schema info, 4
        // a new message, 5 a builder and 6 the default instance; 2 and any other value return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The entries are field names and the status codec, and their order must match the
                // info string passed to RawMessageInfo alongside them.
                Object[] objects = new Object[6];
                objects[0] = app.ads.StringDecoder.decode("");
                objects[1] = app.ads.StringDecoder.decode("");
                com.google.android.gms.internal.ads.o0_2 defaultStatus = com.google.android.gms.internal.ads.o0_2.g;
                objects[2] = StatusCodec.INSTANCE;
                objects[3] = app.ads.StringDecoder.decode("");
                objects[4] = app.ads.StringDecoder.decode("");
                objects[5] = app.ads.StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, app.ads.StringDecoder.decode(""), objects);
            case 3:
                return new MobileAdsMessage();
            case 4:
                return new MobileAdsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
