/*
 * Generated-message class holding zzb, returned by getVersion, zze, an OutputPrefixMessage, and
 * zzf, the key bytes. One default instance, created and registered with GeneratedMessage at class
 * load, backs parseFrom, newBuilder and getDefaultInstance. Static setters write fields directly
 * on a given message.
 */
package app.ads;

import app.ads.StringDecoder;

public final class EncryptedKeyMessage
        extends GeneratedMessage<EncryptedKeyMessage, EncryptedKeyMessageBuilder>
        implements AdSignalProvider {
    private int zzb;
    private OutputPrefixMessage zze;
    /**
     * Starts as ByteString.EMPTY, so a fresh message returns empty bytes rather than null.
     */
    private ByteString zzf = ByteString.EMPTY;
    private static final EncryptedKeyMessage DEFAULT_INSTANCE;

    public static void setParams(EncryptedKeyMessage message, OutputPrefixMessage params) {
        // getClass() throws NullPointerException for null params before assignment, so this setter
        // never stores null.
        params.getClass();
        message.zze = params;
    }

    public static EncryptedKeyMessage parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static EncryptedKeyMessageBuilder newBuilder() {
        return (EncryptedKeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final OutputPrefixMessage getParams() {
        // An unset zze reads as OutputPrefixMessage's default instance, never null.
        return this.zze == null ? OutputPrefixMessage.getDefaultInstance() : this.zze;
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final ByteString getKeyBytes() {
        return this.zzf;
    }

    public static void clearVersion(EncryptedKeyMessage message) {
        message.zzb = 0;
    }

    public static void setKeyBytes(EncryptedKeyMessage message, ByteString keyBytes) {
        message.zzf = keyBytes;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Requests are numbered from 1, so request 1 hits case 0. Request 3 gives the field
        // layout, 4 a new message, 5 a builder, 6 the default instance, and unknown numbers null.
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
                return new EncryptedKeyMessage();
            }
            case 4: {
                return new EncryptedKeyMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static EncryptedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance must exist before registration and before newBuilder or parseFrom
        // read it.
        EncryptedKeyMessage instance = new EncryptedKeyMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EncryptedKeyMessage.class, instance);
    }
}
