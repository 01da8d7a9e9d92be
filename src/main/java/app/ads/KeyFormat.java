/*
 * Message class with one shared default instance, registered with GeneratedMessage when the class
 * loads. dynamicMethod answers requests by numeric code: a marker byte, schema info for its
 * fields, a new instance, a new builder, or the default instance.
 */
package app.ads;

import text.Strings;

public final class KeyFormat extends GeneratedMessage<KeyFormat, ConfigBuilder4> implements AdSignalProvider {
    private static final KeyFormat DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zze;
    private KeyParams zzf;

    static {
        KeyFormat instance = new KeyFormat();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyFormat.class, instance);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The codes are shifted by one. Code 1 returns the byte 1, 3 the schema info, 4 a new
        // message, 5 a new ConfigBuilder4 and 6 the default instance; every other code, including
        // 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[4];
                objects[0] = Strings.decode("");
                objects[1] = Strings.decode("");
                com.google.android.gms.internal.ads.m_2 marker = com.google.android.gms.internal.ads.m_2.g;
                objects[2] = NullCheckPredicate.INSTANCE;
                objects[3] = Strings.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            }
            case 3:
                return new KeyFormat();
            case 4:
                return new ConfigBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
