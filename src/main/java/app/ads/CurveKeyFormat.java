/*
 * A generated protocol message whose one field is a nested key template holding the key
 * parameters. A single default instance is built and registered when the class loads. The generic
 * message code reaches this type through dynamicMethod, which answers according to a kind number.
 */
package app.ads;

import app.ads.StringDecoder;

/** The format of a new elliptic-curve private key of the hybrid cipher: its parameters. */
public final class CurveKeyFormat extends GeneratedMessage<CurveKeyFormat, CurveKeyFormatBuilder> implements AdSignalProvider {
    private static final CurveKeyFormat DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private KeyTemplateMessage zzb;

    static {
        CurveKeyFormat instance = new CurveKeyFormat();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(CurveKeyFormat.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Kinds are shifted down by one. Kind 1 returns the byte 1, kind 3 the field layout, kind
        // 4 a new message, kind 5 a new builder and kind 6 the default instance. Every other kind,
        // including 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode("")});
            case 3:
                return new CurveKeyFormat();
            case 4:
                return new CurveKeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CurveKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CurveKeyFormat parseFrom(ByteString bytes, ExtensionIndex extensions) {
        // Parses with the default instance as the prototype for the new message.
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final KeyTemplateMessage getParams() {
        KeyTemplateMessage params = this.zzb;
        // An unset field reads as the template's default instance, so this getter never returns
        // null.
        return params == null ? KeyTemplateMessage.getDefaultInstance() : params;
    }
}
