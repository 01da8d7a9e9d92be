/*
 * Declares a generated message with three ConfigEntry fields, two ints and a repeated ConfigEntry
 * list, with all field handling driven by the base class through dynamicMethod. One default
 * instance is built and registered under ConfigMessage7.class when the class loads, and
 * dynamicMethod hands back that instance, fresh instances, a ProtoBuilder3 or the schema,
 * depending on the operation code.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigMessage7 extends GeneratedMessage<ConfigMessage7, ProtoBuilder3> implements AdSignalProvider {
    private static final ConfigMessage7 DEFAULT_INSTANCE;
    private int zzb;
    private ConfigEntry zzf;
    private ConfigEntry zzg;
    private ConfigEntry zzh;
    private int zze;
    private ProtocolStringList<ConfigEntry> zzi = (ProtocolStringList<ConfigEntry>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
    private int zzj;

    static {
        ConfigMessage7 defaultInstance = new ConfigMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage7.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one: 1 returns 1, 3 the schema, 4 a new message, 5 a builder
        // and 6 the default instance, while 2 and any unknown code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema pairs decoded strings with ConfigEntry.class, the element type of the
                // repeated list zzi.
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ConfigEntry.class, StringDecoder.decode("")});
            case 3:
                return new ConfigMessage7();
            case 4:
                return new ProtoBuilder3(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
