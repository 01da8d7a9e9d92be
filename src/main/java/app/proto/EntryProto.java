/*
 * A message type with only a presence bit field and a one-entry schema, used through its
 * registered default instance. The static block creates that default and registers it, and
 * newBuilder starts an EmptyBuilder from it. dynamicMethod maps request numbers 1 to 6 to a byte
 * 1, null, the schema, a new instance, a builder or the default; any other number gives null.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A message whose fields no code here reads.
public final class EntryProto extends AbstractMessage3<EntryProto, EmptyBuilder> implements MessageMarker {
    private static final EntryProto DEFAULT_INSTANCE;
    private int bitField0_;

    public static EntryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyBuilder newBuilder() {
        return (EmptyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new EntryProto();
            case 4:
                return new EmptyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EntryProto defaultInstance = new EntryProto();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(EntryProto.class, defaultInstance);
    }
}
