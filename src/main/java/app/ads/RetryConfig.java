/*
 * Declares a generated message with two longs, two ints, a boolean and a repeated int list,
 * registered as a default instance when the class loads. All field handling goes through
 * dynamicMethod, which returns the schema, a new instance, a ProtoBuilder2 or the default
 * instance, depending on the operation code.
 */
package app.ads;

import app.ads.StringDecoder;

public final class RetryConfig extends GeneratedMessage<RetryConfig, ProtoBuilder2> implements AdSignalProvider {
    private static final RetryConfig DEFAULT_INSTANCE;
    private int zzb;
    private long zze;
    private int zzf;
    private boolean zzg;
    private long zzi;
    /**
     * Starts as the shared IntArrayList.EMPTY, so a fresh message has no ints in the list.
     */
    private IntegerValueCallback zzh = IntArrayList.EMPTY;

    static {
        RetryConfig defaultInstance = new RetryConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(RetryConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are one-based: 1 returns 1, 3 the schema, 4 a new RetryConfig, 5 a ProtoBuilder2
        // and 6 the default instance; 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new RetryConfig();
            case 4:
                return new ProtoBuilder2(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static RetryConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
