/*
 * A generated message with three fields: a key type string, the key bytes and an int material
 * code. The fields are set through static setters and read through getters. dynamicMethod answers
 * the runtime's requests by code, giving the field table, new instances, builders and the shared
 * default instance registered when the class loads.
 */
package app.ads;

import app.ads.StringDecoder;

/** The serialized key of a keyset entry: its key type, the key proto's bytes and the kind of key material. */
public final class KeyData extends GeneratedMessage<KeyData, KeyDataBuilder> implements AdSignalProvider {
    private static final KeyData DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private String zze = "";
    private ByteString zzf = ByteString.EMPTY;
    private int zzg;

    static {
        KeyData instance = new KeyData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyData.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Codes are shifted by one. Code 1 answers with the byte 1, and codes 3 to 6 give the
        // message info, a new message, a new builder and the default instance. Any other code,
        // including 2, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new KeyData();
            case 4:
                return new KeyDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getKeyType() {
        return this.zze;
    }

    public final ByteString getKeyValue() {
        return this.zzf;
    }

    public final com.google.android.gms.internal.ads.o1_2 getKeyMaterialType() {
        // Matches the stored int against each enum constant's code; a code that matches none gives
        // the fallback constant s instead of failing.
        for (com.google.android.gms.internal.ads.o1_2 type : com.google.android.gms.internal.ads.o1_2.values()) {
            if (type.f == this.zzg) {
                return type;
            }
        }
        return com.google.android.gms.internal.ads.o1_2.s;
    }

    public static void setKeyType(KeyData message, String keyType) {
        // getClass throws a NullPointerException for a null argument before the field is changed.
        keyType.getClass();
        message.zze = keyType;
    }

    public static void setKeyValue(KeyData message, ByteString keyValue) {
        keyValue.getClass();
        message.zzf = keyValue;
    }

    public static void setKeyMaterialType(KeyData message, com.google.android.gms.internal.ads.o1_2 type) {
        // Only the constant's code is stored, and getKeyMaterialType maps it back to a constant.
        message.zzg = type.f;
    }
}
