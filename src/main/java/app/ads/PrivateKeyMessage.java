/*
 * Stores a version, a public key and a private value in three private fields, read by getters and
 * written by static setters; the static block makes the single default instance and registers it
 * with GeneratedMessage, and dynamicMethod answers the generic message code by request number,
 * handing out the field layout, new instances and builders.
 */
package app.ads;

import app.ads.StringDecoder;

/** An elliptic-curve private key of the hybrid cipher: version, its public key and the private value. */
public final class PrivateKeyMessage extends GeneratedMessage<PrivateKeyMessage, PrivateKeyBuilder> implements AdSignalProvider {
    private static final PrivateKeyMessage DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private int zzb;
    private DeviceConfig zze;
    /**
     * Starts as ByteString.EMPTY so an unset private value reads as empty bytes, not null.
     */
    private ByteString zzf = ByteString.EMPTY;

    static {
        PrivateKeyMessage instance = new PrivateKeyMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(PrivateKeyMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // The cases are offset by one: i of 1 returns byte 1, i of 4 a new message, i of 6 the
        // default instance, and i of 2 or any number outside 1 and 3 to 6 gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new PrivateKeyMessage();
            case 4:
                return new PrivateKeyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PrivateKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrivateKeyBuilder newBuilder() {
        return (PrivateKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrivateKeyMessage parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final DeviceConfig getPublicKey() {
        DeviceConfig publicKey = this.zze;
        // An unset public key reads as DeviceConfig's default instance rather than null.
        return publicKey == null ? DeviceConfig.getDefaultInstance() : publicKey;
    }

    public final ByteString getKeyValue() {
        return this.zzf;
    }

    public static void clearVersion(PrivateKeyMessage message) {
        message.zzb = 0;
    }

    public static void setPublicKey(PrivateKeyMessage message, DeviceConfig publicKey) {
        // getClass() throws NullPointerException for a null public key, so none is stored.
        publicKey.getClass();
        message.zze = publicKey;
    }

    public static void setKeyValue(PrivateKeyMessage message, ByteString keyValue) {
        message.zzf = keyValue;
    }
}
