/*
 * A serialized message with an int version and NamedMessage params, parsed through
 * GeneratedMessage or made with newBuilder. The static block registers the single default instance
 * that newBuilder, parseFrom and dynamicMethod work from. The static setters change the message
 * they are given in place.
 */
package app.ads;

import app.ads.StringDecoder;

/** A key kept in a key management service: version and its parameters (the key's name there). */
public final class KeyWrapper extends GeneratedMessage<KeyWrapper, KeyWrapperBuilder> implements AdSignalProvider {
    private static final KeyWrapper DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private int zzb;
    private NamedMessage zze;

    static {
        KeyWrapper instance = new KeyWrapper();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyWrapper.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Same dispatch as in KeyFormatProto: i = 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder, 6 the default instance, and anything else null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new KeyWrapper();
            case 4:
                return new KeyWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyWrapperBuilder newBuilder() {
        return (KeyWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyWrapper parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final NamedMessage getParams() {
        // An unset params field reads as NamedMessage's default instance, so this never returns
        // null.
        NamedMessage params = this.zze;
        return params == null ? NamedMessage.getDefaultInstance() : params;
    }

    public static void resetVersion(KeyWrapper message) {
        // Puts the version back to 0, the same value a new message holds.
        message.zzb = 0;
    }

    public static void setParams(KeyWrapper message, NamedMessage params) {
        // Calling getClass on a null params throws NullPointerException before the field is
        // changed.
        params.getClass();
        message.zze = params;
    }
}
