/*
 * Generated-style message with a SettingsProto field, two ints, a list of AdSignalMessage2 and
 * three ByteString fields, plus one default instance made and registered when the class loads.
 * dynamicMethod answers numbered requests: it returns the memoized init flag, a RawMessageInfo
 * schema, a new message, a ConfigBuilder7 or the default instance.
 */
package app.ads;

import app.text.Strings;

public final class ConfigMessage9 extends GeneratedMessage<ConfigMessage9, ConfigBuilder7> implements AdSignalProvider {

    private static final ConfigMessage9 DEFAULT_INSTANCE;
    private int zzb;
    private SettingsProto zze;
    private int zzi;
    private byte memoizedIsInitialized;
    private ProtocolStringList<AdSignalMessage2> zzf;
    private ByteString zzg;
    private ByteString zzh;
    private ByteString zzj;

    static {
        DEFAULT_INSTANCE = new ConfigMessage9();
        GeneratedMessage.registerDefaultInstance(ConfigMessage9.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage9() {
        // Starts at 2, a value the default branch of dynamicMethod never stores, since that branch
        // writes only 0 or 1.
        this.memoizedIsInitialized = 2;
        this.zzf = (ProtocolStringList<AdSignalMessage2>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
        this.zzg = ByteString.EMPTY;
        // zzg, zzh and zzj all start as the same ByteString.EMPTY reference.
        this.zzh = this.zzg;
        this.zzj = this.zzh;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 3:
                // AdSignalMessage2.class sits among the decoded strings and matches the element
                // type of zzf.
                Object[] objArr = {Strings.decode(""), Strings.decode(""), Strings.decode(""), AdSignalMessage2.class,
                        Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
                };
                String info = Strings.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objArr);
            case 4:
                return new ConfigMessage9();
            case 5:
                return new ConfigBuilder7(4);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Every code not listed, including 0 and 2, lands here: a null obj stores 0,
                // anything else stores 1, and the result is null.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ConfigMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
