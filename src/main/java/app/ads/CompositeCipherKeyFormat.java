/*
 * A protobuf-style message holding a cipher key format and a MAC key format. Its default instance
 * is created and registered once in the static block. Both getters fall back to the default
 * instances of the field types, so they never return null.
 */
package app.ads;

import app.ads.StringDecoder;

/** The format of a new encrypt-then-MAC key: the formats of its AES-CTR key and of its MAC key. */
public final class CompositeCipherKeyFormat extends GeneratedMessage<CompositeCipherKeyFormat, CompositeCipherKeyFormatBuilder> implements AdSignalProvider {
    private static final CompositeCipherKeyFormat DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private KeyFormatProto zzb;
    private KeysetMessage2 zze;

    static {
        CompositeCipherKeyFormat instance = new CompositeCipherKeyFormat();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(CompositeCipherKeyFormat.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // The selector follows the key message's scheme: 0 gives the byte 1, 2 the message info
        // with two field entries, 3 a new message, 4 a new builder, 5 the default instance, and
        // any other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new CompositeCipherKeyFormat();
            case 4:
                return new CompositeCipherKeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CompositeCipherKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CompositeCipherKeyFormat parseFrom(ByteString bytes, ExtensionIndex extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final KeyFormatProto getCipherKeyFormat() {
        KeyFormatProto format = this.zzb;
        // An unset cipher format reads as the default KeyFormatProto.
        return format == null ? KeyFormatProto.getDefaultInstance() : format;
    }

    public final KeysetMessage2 getMacKeyFormat() {
        KeysetMessage2 format = this.zze;
        return format == null ? KeysetMessage2.getDefaultInstance() : format;
    }
}
