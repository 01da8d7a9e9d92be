/*
 * Message in the protocol-buffer-lite style with two byte-string fields, each with a presence bit
 * in zzb. The static block registers a single default instance, and newBuilder creates builders
 * from it. dynamicMethod answers the message runtime's requests for new instances, builders,
 * schema info and the memoized initialization flag.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AdSignalMessage2 extends GeneratedMessage<AdSignalMessage2, ExtendableBuilder> implements AdSignalProvider
{
    private static final AdSignalMessage2 DEFAULT_INSTANCE;
    // These field names are resolved by name through the message info.
    private int zzb;
    private ByteString zze;
    private ByteString zzf;
    /**
     * 2 means not yet computed. dynamicMethod later stores 0 or 1 here.
     */
    private byte memoizedIsInitialized;
    
    public AdSignalMessage2() {
        this.zze = ByteString.EMPTY;
        this.zzf = ByteString.EMPTY;
        this.memoizedIsInitialized = 2;
    }
    
    public static ExtendableBuilder newBuilder() {
        return (ExtendableBuilder)AdSignalMessage2.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static AdSignalMessage2 getDefaultInstance() {
        return AdSignalMessage2.DEFAULT_INSTANCE;
    }
    
    /**
     * Bit 0x1 marks the field as present even when signalA is empty.
     */
    public static void setSignalA(final AdSignalMessage2 adSignalMessage2, final ByteString signalA) {
        adSignalMessage2.zzb |= 0x1;
        adSignalMessage2.zze = signalA;
    }
    
    /**
     * Bit 0x2 tracks presence of the second field the same way.
     */
    public static void setSignalB(final AdSignalMessage2 adSignalMessage2, final ByteString signalB) {
        adSignalMessage2.zzb |= 0x2;
        adSignalMessage2.zzf = signalB;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // Dispatch on n - 1: n=1 returns the memoized flag, n=3 returns schema info, n=4 a new
        // message, n=5 a new builder and n=6 the default instance. Every other n, 2 included,
        // records whether o is non-null.
        switch (n - 1) {
            default: {
                this.memoizedIsInitialized = (byte) ((o == null) ? 0 : 1);
                return null;
            }
            case 5: {
                return AdSignalMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ExtendableBuilder(null);
            }
            case 3: {
                return new AdSignalMessage2();
            }
            case 2: {
                return new RawMessageInfo(AdSignalMessage2.DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }
    
    static {
        // The inline assignment makes the registered object and DEFAULT_INSTANCE the same
        // instance.
        GeneratedMessage.registerDefaultInstance(AdSignalMessage2.class, DEFAULT_INSTANCE = new AdSignalMessage2());
    }
}
