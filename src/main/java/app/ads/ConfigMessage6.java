/*
 * Generated message class with one shared default instance, which is created and registered with
 * GeneratedMessage when the class loads. dynamicMethod answers the framework's requests for the
 * schema, new instances, builders and that default.
 */
package app.ads;

import Strings.StringDecoder;

public final class ConfigMessage6 extends GeneratedMessage<ConfigMessage6, ConfigMessage6Builder> implements AdSignalProvider {

    private static final ConfigMessage6 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private ConfigStore2 zzf;
    private ConfigStore3 zzg;
    /**
     * Starts at 1000 rather than zero, so new instances carry that value until it is set.
     */
    private int zze = 1000;

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code is shifted down by one: 0 gives 1, 2 the schema info, 3 a new empty
        // message, 4 a builder, 5 the default; 1 and unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Schema entries, with NullCheckPredicate placed in slot 2.
                Object[] objects = new Object[5];
                objects[0] = StringDecoder.decode("");
                objects[1] = StringDecoder.decode("");
                com.google.android.gms.internal.ads.m_2 ignored = com.google.android.gms.internal.ads.m_2.g;
                objects[2] = NullCheckPredicate.INSTANCE;
                objects[3] = StringDecoder.decode("");
                objects[4] = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ConfigMessage6Builder(1);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
                return null;
            default:
                return null;
        }
    }

    static {
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        GeneratedMessage.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }
}
