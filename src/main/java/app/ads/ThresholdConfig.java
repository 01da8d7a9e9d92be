/*
 * Generated message with an int, two nested messages and a second int that defaults to 1000. It is
 * registered with a shared default instance when the class loads and answers the runtime through
 * dynamicMethod.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ThresholdConfig extends GeneratedMessage<ThresholdConfig, ThresholdConfigBuilder> implements AdSignalProvider {
    private static final ThresholdConfig DEFAULT_INSTANCE = new ThresholdConfig();
    // Field names are resolved reflectively by the message runtime.
    private int zzb;
    private SettingsMessage2 zzf;
    private ExtraSettings zzg;
    /**
     * New instances start this field at 1000 rather than 0.
     */
    private int zze = 1000;

    static {
        GeneratedMessage.registerDefaultInstance(ThresholdConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = new Object[5];
            objects[0] = StringDecoder.decode("");
            objects[1] = StringDecoder.decode("");
            com.google.android.gms.internal.ads.m_2 enumValue = com.google.android.gms.internal.ads.m_2.g;
            objects[2] = NullCheckPredicate.INSTANCE;
            objects[3] = StringDecoder.decode("");
            objects[4] = StringDecoder.decode("");
            String info = StringDecoder.decode("");
            return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        if (index == 3) {
            return new ThresholdConfig();
        }
        if (index == 4) {
            // The builder here takes 0, whereas the other messages pass null.
            return new ThresholdConfigBuilder(0);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ThresholdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
