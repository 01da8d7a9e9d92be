/*
 * A generated protocol message with a bit field, a nested SettingsMessage2 and a timeout field.
 * Its single default instance is registered when the class loads. dynamicMethod serves the
 * generated-message runtime by numeric code, using the same code mapping as the other messages
 * here.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ProtoMessage6 extends GeneratedMessage<ProtoMessage6, ProtoMessageBuilder> implements AdSignalProvider {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int bitField;
    private SettingsMessage2 data;
    /**
     * Every new message starts at 1000 rather than 0, the default instance included.
     */
    private int timeoutMillis = 1000;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The layout array has four entries, with NullCheckPredicate.INSTANCE in the third
                // slot between decoded strings.
                Object[] objArr = new Object[4];
                objArr[0] = StringDecoder.decode("");
                objArr[1] = StringDecoder.decode("");
                com.google.android.gms.internal.ads.m_2 first = com.google.android.gms.internal.ads.m_2.g;
                objArr[2] = NullCheckPredicate.INSTANCE;
                objArr[3] = StringDecoder.decode("");
                ProtoMessage6 protoMessage6 = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoMessage6, StringDecoder.decode(""), objArr);
            case 3:
                return new ProtoMessage6();
            case 4:
                // Builders for this message are ProtoMessageBuilder instances created with
                // argument 1, while SimpleProto uses 3.
                return new ProtoMessageBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
