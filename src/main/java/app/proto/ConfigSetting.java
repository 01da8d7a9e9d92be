/*
 * Holds one setting as a message with a key string, two booleans and an int rate, while bitField0_
 * records which fields have been set. The static block makes one default instance and registers
 * it, and newBuilder starts from that default. dynamicMethod answers the message runtime's
 * requests by number: it returns the schema, a new instance, a builder or the default.
 */
package app.proto;

import strings.Strings;

// One setting of an app's stored config: its key, its on/off value, whether access is granted, and a sample rate.
public final class ConfigSetting extends AbstractMessage3<ConfigSetting, ConfigSettingBuilder> implements MessageMarker {
    private static final ConfigSetting DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks the key as set and 0x8 marks the rate; no other bit is touched in this class.
     */
    private int bitField0_;
    private String key_ = "";
    private boolean value_;
    private boolean access_;
    private int rate_;

    public static ConfigSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigSettingBuilder newBuilder() {
        return (ConfigSettingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getKey() {
        return this.key_;
    }

    public static void setKey(ConfigSetting message, String value) {
        // A null key throws NullPointerException here, before the bit or the field changes, so the
        // message stays as it was.
        value.getClass();
        message.bitField0_ |= 0x00000001;
        message.key_ = value;
    }

    public final boolean getValue() {
        return this.value_;
    }

    public final boolean getAccess() {
        return this.access_;
    }

    public final boolean hasRate() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final int getRate() {
        return this.rate_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request numbers start at 1, so method 1 maps to case 0. For example, method 3 becomes
        // case 2 and returns the five-entry schema; any number outside 1 to 6 gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ConfigSetting();
            case 4:
                return new ConfigSettingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ConfigSetting defaultInstance = new ConfigSetting();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ConfigSetting.class, defaultInstance);
    }
}
