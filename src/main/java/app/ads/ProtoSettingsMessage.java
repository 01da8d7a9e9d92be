/*
 * Message holding three int fields. Its generic operations dispatch through dynamicMethod, and its
 * default instance is built and registered once during class initialization.
 */
package app.ads;

import app.text.Strings;

public final class ProtoSettingsMessage extends GeneratedMessage<ProtoSettingsMessage, MessageBuilder5> implements AdSignalProvider {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int zzb;
    private int zze;
    private int zzf;

    @Override // app.ads.GeneratedMessage
    public final Object dynamicMethod(int methodId, Object first, Object second) {
        // Ids are shifted down by one. 1 returns the byte 1, 3 schema info, 4 a new message, 5 a
        // MessageBuilder5 seeded with 0 and 6 the default instance; all other ids return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), new Object[]{Strings.decode(""), Strings.decode(""), Strings.decode("")});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new MessageBuilder5(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoSettingsMessage rigisterSettingsDefaultInstance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = rigisterSettingsDefaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoSettingsMessage.class, rigisterSettingsDefaultInstance);
    }
}
