/*
 * Message type with a single level field that starts at 2, plus a bit field for presence. One
 * default instance is made and registered with GeneratedMessage when the class loads.
 * dynamicMethod serves the runtime's requests for schema info, new instances, builders and that
 * default.
 */
package app.ads;

public final class ProtoSettings extends GeneratedMessage<ProtoSettings, ProtoSettingsBuilder> implements AdSignalProvider {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;

    private int level = 2;

    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke 1 returns byte 1, 3 the schema info, 4 a new message, 5 a builder made
        // with argument 2 and 6 the default instance; 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array holds two field names and the serializer, in the order the info string
                // given to RawMessageInfo expects.
                Object[] os = new Object[3];
                os[0] = app.ads.StringDecoder.decode("");
                os[1] = app.ads.StringDecoder.decode("");
                com.google.android.gms.internal.ads.v_2 defaultValue = com.google.android.gms.internal.ads.v_2.g;
                os[2] = ProtoSerializer.INSTANCE;
                return new RawMessageInfo(DEFAULT_INSTANCE, app.ads.StringDecoder.decode(""), os);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public ProtoSettings() {
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
