/*
 * Declares a generated message with an int version in zzb and a ByteString key value in zze,
 * backed by one default instance registered at class load. Static helpers clear the version, set
 * the key value, start a TemplateBuilder2 from the default instance and parse a ByteString against
 * it. dynamicMethod serves the base class with the schema, new instances and builders.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeyMessage2 extends GeneratedMessage<KeyMessage2, TemplateBuilder2> implements AdSignalProvider {
    private static final KeyMessage2 DEFAULT_INSTANCE;
    private int zzb;
    private ByteString zze = ByteString.EMPTY;

    static {
        KeyMessage2 defaultInstance = new KeyMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(KeyMessage2.class, defaultInstance);
    }

    /**
     * zzb holds the version value itself, not presence bits, so clearing means writing 0.
     */
    public static void clearVersion(KeyMessage2 message) {
        message.zzb = 0;
    }

    /**
     * Stores the given ByteString reference as is, with no null check of its own.
     */
    public static void setKeyValue(KeyMessage2 message, ByteString byteChunk) {
        message.zze = byteChunk;
    }

    public static TemplateBuilder2 newBuilder() {
        return (TemplateBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Operation 1 returns 1, 3 the schema, 4 a new message, 5 a new TemplateBuilder2 and 6 the
        // default instance; 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new KeyMessage2();
            case 4:
                return new TemplateBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Parsing starts from the registered default instance and uses the caller's extension lookup.
     */
    public static KeyMessage2 parseFrom(ByteString byteChunk, ExtensionIndex extensionLookup) {
        return (KeyMessage2) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteChunk, extensionLookup);
    }

    public static KeyMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final ByteString getKeyValue() {
        return this.zze;
    }
}
