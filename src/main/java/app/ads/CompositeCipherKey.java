/*
 * A protobuf-style message holding a version, a cipher key message and a MAC key message. One
 * default instance is created and registered in the static block, and both builders and parsing
 * start from it. The key getters fall back to the default instances of the field types, so they
 * never return null.
 */
package app.ads;

import app.ads.StringDecoder;

/** A key of the encrypt-then-MAC cipher: version, its AES-CTR key and its MAC key. */
public final class CompositeCipherKey extends GeneratedMessage<CompositeCipherKey, CompositeCipherKeyBuilder> implements AdSignalProvider {
    private static final CompositeCipherKey DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private int zzb;
    private EncryptedKeyMessage zze;
    private EncryptedKeyset zzf;

    static {
        CompositeCipherKey instance = new CompositeCipherKey();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(CompositeCipherKey.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // The selector is shifted down by one. 0 gives the byte 1, 2 gives the message info with
        // three field entries, 3 a new empty message, 4 a new builder and 5 the default instance.
        // Any other value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new CompositeCipherKey();
            case 4:
                return new CompositeCipherKeyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CompositeCipherKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CompositeCipherKeyBuilder newBuilder() {
        return (CompositeCipherKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CompositeCipherKey parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final int getVersion() {
        // The version is kept in zzb, and the two key getters read zze and zzf.
        return this.zzb;
    }

    public final EncryptedKeyMessage getCipherKey() {
        EncryptedKeyMessage key = this.zze;
        return key == null ? EncryptedKeyMessage.getDefaultInstance() : key;
    }

    public final EncryptedKeyset getMacKey() {
        EncryptedKeyset key = this.zzf;
        return key == null ? EncryptedKeyset.getDefaultInstance() : key;
    }

    public static void clearVersion(CompositeCipherKey message) {
        // Puts the version back to 0.
        message.zzb = 0;
    }

    public static void setCipherKey(CompositeCipherKey message, EncryptedKeyMessage key) {
        // The getClass call is the null check: a null key throws NullPointerException and the
        // field is left unchanged.
        key.getClass();
        message.zze = key;
    }

    public static void setMacKey(CompositeCipherKey message, EncryptedKeyset key) {
        // The same null check as setCipherKey, so a null MAC key is never stored.
        key.getClass();
        message.zzf = key;
    }
}
