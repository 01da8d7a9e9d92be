/*
 * Message type with one shared default instance. The static block creates it and registers it with
 * GeneratedMessage before any other member of the class can run. parseFrom hands that default to
 * GeneratedMessage.parseFrom as the prototype together with the extension registry.
 */
package app.ads;

public final class ParsedConfigMessage extends GeneratedMessage<ParsedConfigMessage, ParsedConfigBuilder> implements AdSignalProvider {
    private static final ParsedConfigMessage DEFAULT_INSTANCE;
    private int zzb;

    static {
        DEFAULT_INSTANCE = new ParsedConfigMessage();
        GeneratedMessage.registerDefaultInstance(ParsedConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ParsedConfigMessage parseFrom(ByteString data, ExtensionIndex registry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // Dispatches on i minus 1: 0 returns byte 1, 2 builds the message info from the field name
        // table, 3 makes a new message, 4 a builder, and 5 returns the shared default. Every other
        // value, including 1, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {Strings.StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ParsedConfigMessage();
            case 4:
                return new ParsedConfigBuilder(4);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;

    }


    public static ParsedConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
