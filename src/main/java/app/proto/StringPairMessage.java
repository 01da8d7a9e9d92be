/*
 * Message with two string fields, name and value, both empty by default, each exposed through a
 * getter. dynamicMethod follows the same code table as MeasurementMessage: code 5 returns a new
 * StringPairBuilder and code 6 the shared default. The static initializer registers that default
 * so AbstractMessage3.getDefaultInstance can find it by class.
 */
package app.proto;

import strings.Strings;

public final class StringPairMessage extends AbstractMessage3<StringPairMessage, StringPairBuilder> implements MessageMarker {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";
    private String value_ = "";

    static {
        StringPairMessage ErrorProto = new StringPairMessage();
        DEFAULT_INSTANCE = ErrorProto;
        // Registration runs when the class is initialized, which getDefaultInstance triggers
        // through Class.forName when the map lacks this class.
        AbstractMessage3.registerDefaultInstance(StringPairMessage.class, ErrorProto);
    }

    @Override // app.proto.AbstractMessage3
    public final Object dynamicMethod(int method, Object self, Object modifiers) {
        Object[] objects;
        // Code 3's RawMessageInfo carries three encoded entries; codes 4, 5 and 6 return a new
        // message, a new builder and the default, and code 2 and unknown codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objects = new Object[]{Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }
}
