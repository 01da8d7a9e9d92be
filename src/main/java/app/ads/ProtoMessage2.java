/*
 * Message type with one nested ProtoMessage3 field and an int bit field. It uses the same
 * default-instance registration and 1-based dynamicMethod codes as the other messages here.
 * getConfig returns ProtoMessage3's default instance instead of null when the field is unset.
 */
package app.ads;

import app.text.Strings;

public final class ProtoMessage2 extends GeneratedMessage<ProtoMessage2, MessageBuilder3> implements AdSignalProvider {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int zzb;
    /**
     * Null until set; getConfig swaps in the default instance for that case.
     */
    private ProtoMessage3 zze;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 parseFrom(ByteString byteString, ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Code 1 gives byte 1, 3 message info, 4 a new message, 5 a MessageBuilder3, 6 the default
        // instance, and any other code null.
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
                    return new MessageBuilder3(1);
                }
                return new ProtoMessage2();
            }
            Object[] objArr = {Strings.decode(""), Strings.decode("")};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public final ProtoMessage3 getConfig() {
        ProtoMessage3 protoMessage3 = this.zze;
        return protoMessage3 == null ? ProtoMessage3.getDefaultInstance() : protoMessage3;
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getBits() {
        return this.zzb;
    }
}
