/*
 * Generated protocol message holding a name string and an optional nested config message, driven
 * by the base class through dynamicMethod in the same way as the other generated messages.
 * parseFrom builds a message from bytes, using the shared default as its template.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AdSignalMessage extends GeneratedMessage<AdSignalMessage, KeyTemplates>
        implements AdSignalProvider {
    private static final AdSignalMessage DEFAULT_INSTANCE;

    // Field names are read reflectively through the schema info.
    private ConfigMessage5 zze;
    private String zzb = "";

    static {
        AdSignalMessage defaultInstance = new AdSignalMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(AdSignalMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Codes are offset by one: 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
        // new KeyTemplates builder and 6 the shared default; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{StringDecoder.decode(""), StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), fields);
            }
            case 3:
                return new AdSignalMessage();
            case 4:
                return new KeyTemplates(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AdSignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return zzb;
    }

    public final ConfigMessage5 getConfig() {
        // Never returns null: an unset config reads as the nested type's default instance.
        return (zze == null) ? ConfigMessage5.getDefaultInstance() : zze;
    }

    public final boolean hasConfig() {
        // Use this to tell an unset config from one that merely equals the default.
        return zze != null;
    }

    public static AdSignalMessage parseFrom(ByteString data, ExtensionIndex registry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static AdSignalMessage getDefault() {
        return DEFAULT_INSTANCE;
    }
}
