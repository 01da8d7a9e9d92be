/*
 * Generated-message class with two int fields and a long zzf, sharing one default instance that is
 * registered with GeneratedMessage at class load. Its field layout includes
 * SettingsTypeValidator.INSTANCE among decoded strings. Builders are SettingsBuilder instances
 * created with mode 1.
 */
package app.ads;

import app.ads.StringDecoder;

public final class SettingsMessage
        extends GeneratedMessage<SettingsMessage, SettingsBuilder>
        implements AdSignalProvider {
    private int zzb;
    private int zze;
    /**
     * zzf starts at -1, not the Java default 0, on every new instance, including the default one.
     */
    private long zzf = -1L;
    private static final SettingsMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Requests are numbered from 1, so request 3 reaches case 2 and builds the layout. Numbers
        // outside 1 to 6 return null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Four layout entries in fixed positions, with the validator third.
                Object[] objects = new Object[4];
                objects[0] = StringDecoder.decode("");
                objects[1] = StringDecoder.decode("");
                // read for its class initialization
                com.google.android.gms.internal.ads.x_2 unused = com.google.android.gms.internal.ads.x_2.g;
                objects[2] = SettingsTypeValidator.INSTANCE;
                objects[3] = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsBuilder(1);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is created and registered before any dynamicMethod call can return
        // it.
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }
}
