/*
 * Message type in the GeneratedMessage scheme. Its dynamicMethod answers numbered requests with
 * the default instance, a new instance, a builder, message layout info or an initialization byte.
 */
package app.ads;

import app.ads.StringDecoder;

public final class SettingsProto extends GeneratedMessage<SettingsProto, MessageBuilder5> implements AdSignalProvider {
    private static final SettingsProto DEFAULT_INSTANCE;
    private ByteString dataBytes;
    private ByteString extraBytes;
    private int bitField0;
    private int mode;

    static {
        DEFAULT_INSTANCE = new SettingsProto();
        // Registration runs at class load, so the default instance is known before any parse or
        // lookup.
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public SettingsProto() {
        // Both byte fields start as the shared EMPTY value rather than null.
        ByteString byteString = ByteString.EMPTY;
        dataBytes = byteString;
        extraBytes = byteString;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are shifted down by one. Request 1 returns byte 1, 3 the layout info, 4 a new
        // message, 5 a new builder and 6 the default instance; any other number returns null.
        switch (method - 1) {
            default:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new MessageBuilder5(2);
            case 3:
                return new SettingsProto();
            case 2: {
                Object[] objects = new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                String info = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 0:
                return Byte.valueOf((byte) 1);
        }
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
