/*
 * Implements a generated protobuf-lite style message holding a header message, two byte-string
 * fields and a bit field. A single default instance is registered in the static initializer, and
 * newBuilder, parseFrom and dynamicMethod all use it as their prototype. Fields change only
 * through the static setters, which take the target instance as an argument, and the getters read
 * them back.
 */
package app.ads;

import app.ads.StringDecoder;

public final class DeviceConfig extends GeneratedMessage<DeviceConfig, DeviceConfigBuilder> implements AdSignalProvider {
    private int bitField;
    private static final DeviceConfig DEFAULT_INSTANCE;
    /**
     * Left null until setHeader runs; getHeader hides this by returning the KeyTemplateMessage
     * default instead.
     */
    private KeyTemplateMessage header;
    private ByteString body;
    private ByteString trailer;

    public DeviceConfig() {
        super();
        // Both byte strings start as ByteString.EMPTY, so a fresh instance returns EMPTY rather
        // than null from getBody and getTrailer.
        this.trailer = ByteString.EMPTY;
        this.body = ByteString.EMPTY;
    }

    static {
        // The default instance has to exist before it is registered, and builders and parsing
        // depend on that registration.
        DEFAULT_INSTANCE = new DeviceConfig();
        GeneratedMessage.registerDefaultInstance(DeviceConfig.class, DeviceConfig.DEFAULT_INSTANCE);
    }

    public static DeviceConfigBuilder newBuilder() {
        return DeviceConfig.DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatch by method ordinal: initialization state, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(final int i, final Object o, final Object o2) {
        // The ordinal is shifted down by one: for example, i = 4 reaches case 3 and returns a new
        // DeviceConfig, while i = 2 reaches case 1, which has no branch, and returns null.
        switch (i - 1) {
            case 0: {
                // A byte value of 1 reports the message as initialized.
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                // The message info pairs the default instance with the decoded field-name array.
                return new RawMessageInfo(DeviceConfig.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new DeviceConfig();
            }
            case 4: {
                return new DeviceConfigBuilder(null);
            }
            case 5: {
                return DeviceConfig.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final KeyTemplateMessage getHeader() {
        final KeyTemplateMessage header = this.header;
        // An unset header falls back to the shared KeyTemplateMessage default, so callers never
        // receive null.
        KeyTemplateMessage defaultInstance = header;
        if (header == null) {
            defaultInstance = KeyTemplateMessage.getDefaultInstance();
        }
        return defaultInstance;
    }

    public static DeviceConfig getDefaultInstance() {
        return DeviceConfig.DEFAULT_INSTANCE;
    }

    public static void setHeader(final DeviceConfig deviceConfig, final KeyTemplateMessage header) {
        // Calling getClass throws NullPointerException for a null header before the field is
        // touched, unlike setBody and setTrailer, which assign without a check.
        header.getClass();
        deviceConfig.header = header;
    }

    public static void clearBitField(final DeviceConfig deviceConfig) {
        deviceConfig.bitField = 0;
    }

    public static void setTrailer(final DeviceConfig deviceConfig, final ByteString trailer) {
        deviceConfig.trailer = trailer;
    }

    public static DeviceConfig parseFrom(final ByteString byteString, final ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DeviceConfig.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final ByteString getBody() {
        return this.body;
    }

    public static void setBody(final DeviceConfig deviceConfig, final ByteString body) {
        deviceConfig.body = body;
    }

    public final ByteString getTrailer() {
        return this.trailer;
    }

    public final int getBitField() {
        return this.bitField;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static DeviceConfig getSharedInstance() {
        return DeviceConfig.DEFAULT_INSTANCE;
    }
}
