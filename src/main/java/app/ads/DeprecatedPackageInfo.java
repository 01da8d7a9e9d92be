/*
 * Generated message holding three strings, a boolean and an int, with read-only getters over four
 * of them. Its single default instance is built and registered when the class loads. dynamicMethod
 * serves schema info, new instances, builders and that default, chosen by request code.
 */
package app.ads;

import Strings.StringDecoder;

@Deprecated
public final class DeprecatedPackageInfo extends GeneratedMessage<DeprecatedPackageInfo, SecretKeyManager> implements AdSignalProvider {
    private static final DeprecatedPackageInfo DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzf;
    private boolean zzg;
    /**
     * The string fields start non-null, so the getters can return them before any value is set.
     */
    private String zzh = "";
    private String zzb = "";
    private String zze = "";

    public static DeprecatedPackageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPackageName() {
        return this.zzb;
    }

    public final String getVersion() {
        return this.zze;
    }

    public final boolean isEnabled() {
        return this.zzg;
    }

    public final String getInstallerPackage() {
        return this.zzh;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code minus one selects the answer: 0 gives 1, 2 the schema info, 3 a new instance, 4
        // a SecretKeyManager built with 2, 5 the default; all others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
            case 3:
                return new DeprecatedPackageInfo();
            case 4:
                return new SecretKeyManager(2);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
                return null;
            default:
                return null;
        }
    }

    static {
        DeprecatedPackageInfo deprecatedPackageInfo = new DeprecatedPackageInfo();
        DEFAULT_INSTANCE = deprecatedPackageInfo;
        GeneratedMessage.registerDefaultInstance(DeprecatedPackageInfo.class, deprecatedPackageInfo);
    }
}
