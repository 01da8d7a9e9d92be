/*
 * Generated message holding an int, a KeyDataMessage and a ByteString. Static setters write the
 * fields directly, and a shared default instance is registered when the class loads. dynamicMethod
 * answers the message runtime by code: 1 returns the byte 1, 3 returns schema info, 4 a new
 * instance, 5 a new builder, 6 the default instance, and any other code returns null.
 */
package app.ads;

import app.ads.StringDecoder;

public final class EncryptedKeyset extends GeneratedMessage<EncryptedKeyset, ParamsBuilder2> implements AdSignalProvider {
    private static final EncryptedKeyset DEFAULT_INSTANCE = new EncryptedKeyset();
    // Field names are resolved reflectively by the message runtime.
    private int zzb;
    private KeyDataMessage zze;
    /**
     * Starts as ByteString.EMPTY rather than null.
     */
    private ByteString zzf = ByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(EncryptedKeyset.class, DEFAULT_INSTANCE);
    }

    public static void setKeyData(EncryptedKeyset message, KeyDataMessage keyData) {
        // getClass() throws NullPointerException for a null argument, so this setter never stores
        // null.
        keyData.getClass();
        message.zze = keyData;
    }

    public static EncryptedKeyset parseFrom(ByteString byteString, ExtensionIndex extensionRegistry) {
        // Uses the default instance as the parsing prototype together with the given extension
        // registry.
        return GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ParamsBuilder2 newBuilder() {
        return (ParamsBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new EncryptedKeyset();
        }
        if (index == 4) {
            return new ParamsBuilder2(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final KeyDataMessage getKeyData() {
        // Unset key data reads as KeyDataMessage's default instance, so callers never get null
        // from here.
        KeyDataMessage keyData = this.zze;
        if (keyData == null) {
            return KeyDataMessage.getDefaultInstance();
        }
        return keyData;
    }

    public static EncryptedKeyset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EncryptedKeyset getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resets only the int that getPrimaryKeyId reads; the ByteString field is not touched.
     */
    public static void clearPrimaryKeyId(EncryptedKeyset message) {
        message.zzb = 0;
    }

    /**
     * Stores the ByteString that getPrimaryKeyIdBytes returns; the int field is not touched.
     */
    public static void setPrimaryKeyId(EncryptedKeyset message, ByteString byteString) {
        message.zzf = byteString;
    }

    public final int getPrimaryKeyId() {
        return this.zzb;
    }

    public final ByteString getPrimaryKeyIdBytes() {
        return this.zzf;
    }
}
