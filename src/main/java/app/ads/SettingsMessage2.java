/*
 * Generated-message type with two int fields and one shared default instance, which is registered
 * with GeneratedMessage when the class loads.
 */
package app.ads;

public final class SettingsMessage2 extends GeneratedMessage<SettingsMessage2, KeyTemplateBuilder2> implements AdSignalProvider {
	
	private static final SettingsMessage2 defaultInstance;
    // both fields are found by name through the message info
    private int zzb;
    private int zze;

    public static SettingsMessage2 getDefaultInstance() {
		return defaultInstance;
	}

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object input, Object extra) {
        // Dispatch uses methodToInvoke minus 1. The results are: 1 reports initialised (byte 1), 3
        // returns the message info naming the fields, 4 returns a new empty message, 5 returns a
        // fresh builder, and 6 returns the default instance; 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{strings.Strings.decode(""), strings.Strings.decode(""), ProtoSupportChecker.INSTANCE};
                return new RawMessageInfo(defaultInstance, strings.Strings.decode(""), objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new KeyTemplateBuilder2(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
    static {
        // The default instance must exist before it is registered and before dynamicMethod can
        // return it.
        defaultInstance = new SettingsMessage2();
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }
}
