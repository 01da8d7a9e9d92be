/*
 * Generated message type with a shared default instance, registered in a static block.
 * dynamicMethod answers framework requests by n: 1 returns byte 1, 3 returns a RawMessageInfo
 * describing the fields, 4 returns a new instance, 5 returns a new KeyTemplateBuilder and 6
 * returns the default instance. Any other n returns null.
 */
package app.ads;

import app.ads.StringDecoder;

public final class SettingsMessage3 extends GeneratedMessage<SettingsMessage3, KeyTemplateBuilder> implements Key2 {
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int zzb;
    private ProtoSettings zze;
    private ConfigMessage8 zzf;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // Cases are offset by one, so case 0 handles n == 1; n == 2 and any n above 6 fall through
        // to default.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), array);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return new KeyTemplateBuilder(1);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
