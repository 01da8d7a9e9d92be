/*
 * Message holding a ConfigMessage4 payload and an int version, with one registered default
 * instance. getPayload returns ConfigMessage4's default instance when no payload is set. parseFrom
 * decodes bytes against the default instance using the given extension registry. dynamicMethod
 * serves the runtime's numeric requests.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ProtoMessageC extends GeneratedMessage<ProtoMessageC, SecretKeyManager> implements AdSignalProvider {
    private static final ProtoMessageC DEFAULT_INSTANCE = new ProtoMessageC();
    // Field names are looked up reflectively through the message schema
    private ConfigMessage4 zzb;
    private int zze;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 returns byte 1, code 3 the schema info, code 4 a
        // new message, code 5 a new SecretKeyManager(0) and code 6 the default; code 2 and unknown
        // codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            }
            case 3: {
                return new ProtoMessageC();
            }
            case 4: {
                return new SecretKeyManager(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public final ConfigMessage4 getPayload() {
        ConfigMessage4 configMessage4;
        // An unset sub-message field is null, so the default instance stands in for it.
        if (this.zzb == null) {
            configMessage4 = ConfigMessage4.getDefaultInstance();
        } else {
            configMessage4 = this.zzb;
        }
        return configMessage4;
    }

    public final int getVersion() {
        return this.zze;
    }

    public static ProtoMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageC parseFrom(ByteString byteString, ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessageC.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ProtoMessageC defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
