/*
 * Holds two int fields, a nested ProtoValueMessage and two strings. Shared operations on it go
 * through dynamicMethod, and its one default instance is created and registered when the class
 * initializes.
 */
package app.ads;

import app.text.Strings;

public final class ProtoConfigMessage extends GeneratedMessage<ProtoConfigMessage, ProtoConfigMessageBuilder> implements AdSignalProvider {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int zzb;
    private int zze;
    private ProtoValueMessage zzf;
    private String zzg = "";
    private String zzh = "";

    @Override // app.ads.GeneratedMessage
    public final Object dynamicMethod(int methodId, Object first, Object second) {
        // The id is shifted down by one before matching. Id 1 returns the byte 1, 3 the schema
        // info, 4 a new empty message, 5 a new builder and 6 the default instance; id 2 and
        // anything else return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                com.google.android.gms.internal.ads.l_2 unusedDefault = com.google.android.gms.internal.ads.l_2.g;
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), new Object[]{Strings.decode(""), Strings.decode(""), OptionChecker.INSTANCE, Strings.decode(""), Strings.decode(""), Strings.decode("")});
            }
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoConfigMessage rigisterConfigDefaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = rigisterConfigDefaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoConfigMessage.class, rigisterConfigDefaultInstance);
    }
}
