/*
 * A serialized message holding IV parameters and a key size, read with parseFrom through
 * GeneratedMessage. The static block makes the single default instance and registers it under this
 * class; dynamicMethod hands out that instance, new instances, builders and the message info.
 */
package app.ads;

import app.ads.StringDecoder;

/** The format of a new AES-CTR key: its IV parameters and its key size in bytes. */
public final class KeyFormatProto extends GeneratedMessage<KeyFormatProto, KeyFormatProtoBuilder> implements AdSignalProvider {
    private static final KeyFormatProto DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private OutputPrefixMessage zzb;
    private int zze;

    static {
        KeyFormatProto instance = new KeyFormatProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyFormatProto.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Dispatches on i - 1: i = 1 gives the byte 1, i = 3 the message info, i = 4 a new
        // message, i = 5 a new builder, i = 6 the default instance, and i = 2 or any other value
        // gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new KeyFormatProto();
            case 4:
                return new KeyFormatProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatProto parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final OutputPrefixMessage getParams() {
        // Never returns null: an unset params field reads as OutputPrefixMessage's default
        // instance.
        OutputPrefixMessage params = this.zzb;
        return params == null ? OutputPrefixMessage.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return this.zze;
    }
}
