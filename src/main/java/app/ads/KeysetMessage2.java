/*
 * Generated-message class with a KeyDataMessage zzb, read by getParams, an int zze, read by
 * getKeySize, and an int zzf. A single default instance is created and registered with
 * GeneratedMessage at class load. parseFrom and both static accessors resolve through it.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeysetMessage2
        extends GeneratedMessage<KeysetMessage2, KeysetBuilder>
        implements AdSignalProvider {
    private KeyDataMessage zzb;
    private int zze;
    private int zzf;
    private static final KeysetMessage2 DEFAULT_INSTANCE;

    public final KeyDataMessage getParams() {
        // A missing zzb reads as KeyDataMessage's default instance, never null.
        return this.zzb == null ? KeyDataMessage.getDefaultInstance() : this.zzb;
    }

    public final int getKeySize() {
        return this.zze;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Requests are numbered from 1, so request 5 reaches case 4 and returns a KeysetBuilder
        // built with mode 4. Numbers outside 1 to 6 return null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            }
            case 3: {
                return new KeysetMessage2();
            }
            case 4: {
                return new KeysetBuilder(4);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static KeysetMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static KeysetMessage2 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeysetMessage2 parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    static {
        KeysetMessage2 instance = new KeysetMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeysetMessage2.class, instance);
    }
}
