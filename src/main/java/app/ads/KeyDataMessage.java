/*
 * A generated message holding two ints, a hash code and a tag size, which are read through getters
 * only. dynamicMethod serves the runtime as KeyData's does, with a table of two field names.
 */
package app.ads;

import app.ads.StringDecoder;

/** The parameters of a MAC key: its hash function and the length of its tags. */
public final class KeyDataMessage extends GeneratedMessage<KeyDataMessage, KeyDataMessageBuilder> implements AdSignalProvider {
    private static final KeyDataMessage DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private int zzb;
    private int zze;

    static {
        KeyDataMessage instance = new KeyDataMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyDataMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Code 1 gives the byte 1, and codes 3 to 6 give the message info, a new message, a new
        // builder and the default instance. Any other code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new KeyDataMessage();
            case 4:
                return new KeyDataMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final com.google.android.gms.internal.ads.n1_2 getAlgorithm() {
        // An int matching no hash constant's code gives the constant t instead of an error, so a
        // stored value outside the enum still reads.
        for (com.google.android.gms.internal.ads.n1_2 hash : com.google.android.gms.internal.ads.n1_2.values()) {
            if (hash.f == this.zzb) {
                return hash;
            }
        }
        return com.google.android.gms.internal.ads.n1_2.t;
    }

    /**
     * The tag size is returned as stored, with no range check here.
     */
    public final int getTagSize() {
        return this.zze;
    }
}
