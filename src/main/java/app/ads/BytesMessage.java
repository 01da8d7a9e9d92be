/*
 * Message type with one byte-string field and one int bit field, built on GeneratedMessage. A
 * single default instance is created and registered when the class loads. parseFrom and newBuilder
 * both start from that instance. The runtime calls dynamicMethod with an operation code to get
 * schema info, a new message, a builder or the default instance. The static setters write fields
 * of the message they are given in place.
 */
package app.ads;

import app.text.Strings;

public final class BytesMessage extends GeneratedMessage<BytesMessage, BytesBuilder> implements AdSignalProvider {
    private static final BytesMessage DEFAULT_INSTANCE;
    private int zzb;
    /**
     * Starts as ByteString.EMPTY, so getKey returns null only if setKey has stored a null.
     */
    private ByteString zze = ByteString.EMPTY;

    static {
        // Registration happens in the static block, so the default instance is known to the
        // runtime before any parseFrom or newBuilder call uses it.
        BytesMessage bytesMessage = new BytesMessage();
        DEFAULT_INSTANCE = bytesMessage;
        GeneratedMessage.registerDefaultInstance(BytesMessage.class, bytesMessage);
    }

    public static BytesMessage parseFrom(ByteString byteString, ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static BytesBuilder newBuilder() {
        return (BytesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Operation codes are 1-based. Code 1 returns the byte 1, 3 returns message info, 4 a new
        // message, 5 a new builder and 6 the default instance. Code 2 and every other code return
        // null.
        int i8 = i2 - 1;
        if (i8 != 0) {
            if (i8 != 2) {
                if (i8 != 3) {
                    if (i8 != 4) {
                        if (i8 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BytesBuilder(null);
                }
                return new BytesMessage();
            }
            Object[] objArr = {Strings.decode(""), Strings.decode("")};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public static void clearBits(BytesMessage bytesMessage) {
        bytesMessage.zzb = 0;
    }

    public static void setKey(BytesMessage bytesMessage, ByteString byteString) {
        bytesMessage.zze = byteString;
    }

    public static BytesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getBits() {
        return this.zzb;
    }

    public final ByteString getKey() {
        return this.zze;
    }
}
