/*
 * Generated-style message that holds a flags int and its presence bits. One shared default
 * instance is registered when the class loads and is used as the prototype for parsing.
 */
package app.ads;

import app.ads.StringDecoder;

public final class FlagsProto extends GeneratedMessage<FlagsProto, KeyTemplates> implements AdSignalProvider {
    private static final FlagsProto DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;

    static {
        FlagsProto flagsProto = new FlagsProto();
        DEFAULT_INSTANCE = flagsProto;
        GeneratedMessage.registerDefaultInstance(FlagsProto.class, flagsProto);
    }

    public static FlagsProto parseFrom(ByteString byteString, ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FlagsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch works on method minus one: 1 returns the byte 1, 3 the field-info table, 4 a
        // new instance, 5 a new KeyTemplates and 6 the default instance, while any other value,
        // such as 2, returns null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new FlagsProto();
                }
                if (i == 4) {
                    return new KeyTemplates(1);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            Object[] objArr = {StringDecoder.decode(""), StringDecoder.decode("")};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public final int getBitField0() {
        return this.bitField0;
    }
}
