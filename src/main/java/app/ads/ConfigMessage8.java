/*
 * Defines a generated message with six string fields that default to empty, plus a bit field, and
 * registers a shared default instance with GeneratedMessage. The framework calls dynamicMethod
 * with an operation number to get schema info, a new instance, a builder or the default instance.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigMessage8 extends GeneratedMessage<ConfigMessage8, MessageBuilder> implements AdSignalProvider {
    private static final ConfigMessage8 DEFAULT_INSTANCE = new ConfigMessage8();
    private int bitField;
    private String name = "";
    private String description = "";
    private String authority = "";
    private String path = "";
    private String query = "";
    private String fragment = "";

    static {
        // Runs once at class load, after DEFAULT_INSTANCE above has been assigned.
        GeneratedMessage.registerDefaultInstance(ConfigMessage8.class, DEFAULT_INSTANCE);
    }

    // Returns the message info, a new instance, a builder or the default instance, chosen by the operation index.
    @Override // app.ads.GeneratedMessage
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Example: method 1 gives index 0 and returns byte 1; method 4 gives index 3 and builds a
        // new message; method 2 gives index 1 and falls through to null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            switch (methodIndex) {
                case 2:
                    // Seven decoded entries go to RawMessageInfo together with the default
                    // instance and a decoded info string.
                    Object[] params = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                    ConfigMessage8 configMessage8Defaultinstance = DEFAULT_INSTANCE;
                    String str = StringDecoder.decode("");
                    return new RawMessageInfo(configMessage8Defaultinstance, str, params);
                case 3:
                    return new ConfigMessage8();
                case 4:
                    return new MessageBuilder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                default:
                    return null;
            }
        }
        return (byte) 1;
    }

    public static ConfigMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
