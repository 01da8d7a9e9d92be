/*
 * A message class in the protocol-buffer-lite style, holding int fields and one nested
 * ProtoSettingsMessage. A shared default instance is registered with GeneratedMessage when the
 * class loads. dynamicMethod answers numbered requests from the runtime with an initialized flag,
 * the schema table, a new instance, a builder or the default instance.
 */
package app.ads;

public final class ConfigMessage10 extends GeneratedMessage<ConfigMessage10, ConfigBuilder7> implements AdSignalProvider {
    /**
     * Built by the no-arg constructor in the static block, so the default instance also has zze
     * and zzf set to 1000.
     */
    private static final ConfigMessage10 DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info, so they keep their original form.
    private int zzb;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzn;
    private ProtoSettingsMessage zzo;
    private int zze;
    private int zzf;

    static {
        ConfigMessage10 configMessage10 = new ConfigMessage10();
        DEFAULT_INSTANCE = configMessage10;
        GeneratedMessage.registerDefaultInstance(ConfigMessage10.class, configMessage10);
    }

    public ConfigMessage10() {
        // These two fields start at 1000, while the other ints start at zero and zzo starts at
        // null.
        this.zze = 1000;
        this.zzf = 1000;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code is shifted down by one before the switch. A code of 1 returns the byte
        // 1, 3 builds the schema info, 4 a fresh message, 5 a new builder and 6 the shared
        // default. A code of 2, or any other code, returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // A fresh 14-slot table is built on every schema request and passed positionally
                // to RawMessageInfo.
                Object[] objArr = new Object[14];
                objArr[0] = r2.a_2.a("");
                objArr[1] = r2.a_2.a("");
                com.google.android.gms.internal.ads.m_2 sharedInstance = com.google.android.gms.internal.ads.m_2.g;
                // One NullCheckPredicate instance fills both slot 2 and slot 4 of the table.
                ProtoSupportCheck verifier = (ProtoSupportCheck) (objArr[2] = NullCheckPredicate.INSTANCE);
                objArr[3] = r2.a_2.a("");
                objArr[4] = verifier;
                objArr[5] = r2.a_2.a("");
                objArr[6] = r2.a_2.a("");
                objArr[7] = r2.a_2.a("");
                objArr[8] = r2.a_2.a("");
                objArr[9] = r2.a_2.a("");
                objArr[10] = r2.a_2.a("");
                objArr[11] = r2.a_2.a("");
                objArr[12] = r2.a_2.a("");
                objArr[13] = r2.a_2.a("");
                return new RawMessageInfo(DEFAULT_INSTANCE, r2.a_2.a(""), objArr);
            case 3:
                return new ConfigMessage10();
            case 4:
                return new ConfigBuilder7(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
