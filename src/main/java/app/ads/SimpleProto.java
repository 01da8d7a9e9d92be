/*
 * A generated protocol message with a bit field and one int value, registered as the default
 * instance when the class loads. parseFrom builds instances from bytes using the default instance
 * as the template. dynamicMethod answers the runtime's numeric requests, and getBitField exposes
 * the raw bit field.
 */
package app.ads;

import app.ads.StringDecoder;

public final class SimpleProto extends GeneratedMessage<SimpleProto, ProtoMessageBuilder> implements AdSignalProvider {
    private static final SimpleProto DEFAULT_INSTANCE = new SimpleProto();
    private int bitField;
    private int value;

    static {
        GeneratedMessage.registerDefaultInstance(SimpleProto.class, DEFAULT_INSTANCE);
    }

    public static SimpleProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SimpleProto parseFrom(ByteString data, ExtensionIndex ext) {
        return GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, ext);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Same code mapping as the other messages. Code 1 gives 1, 3 the two-entry layout, 4 a new
        // message, 5 a builder made with 3 and 6 the default instance; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {StringDecoder.decode(""), StringDecoder.decode("")};
                SimpleProto simpleProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(simpleProto, "", objArr);
            case 3:
                return new SimpleProto();
            case 4:
                return new ProtoMessageBuilder(3);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getBitField() {
        return bitField;
    }
}
