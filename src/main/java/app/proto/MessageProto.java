/*
 * Message with optional name, value, count, ratio and scale fields plus a repeated list of nested
 * messages of its own type. Static helpers change a given instance and record field presence in a
 * bit mask. A shared default instance is registered at class load for the builder and schema
 * machinery reached through dynamicMethod.
 */
package app.proto;

import java.util.List;

import r2.Strings;

public final class MessageProto extends AbstractMessage3<MessageProto, ParamBuilder> implements MessageMarker {

    /**
     * One bit per optional field: 0x1 name, 0x2 value, 0x4 count, 0x8 ratio, 0x10 scale. A
     * has-method tests only its bit, so a field set to its default value still reports present.
     */
    private int presenceBits;

    private long count;
    private double scale;

    private static final MessageProto DEFAULT_INSTANCE;

    private String name = "";
    private String value = "";
    private float ratio;
    /**
     * Starts as the shared empty list, which is not modifiable, so addItems and addAllItems
     * replace it with a growable copy before their first write.
     */
    private ProtoList<MessageProto> items = (ProtoList<MessageProto>) (Object) ProtoArrayList.EMPTY_LIST;

    public static ParamBuilder newBuilder2() {
        return (ParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public final List<MessageProto> getItemsList() {
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }
    public final boolean hasName() {
        return (presenceBits & 0x00000001) != 0;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasValue() {
        return (presenceBits & 0x00000002) != 0;
    }

    public final String getValue() {
        return value;
    }

    public final boolean hasCount() {
        return (presenceBits & 0x00000004) != 0;
    }

    public final long getCount() {
        return count;
    }

    public final boolean hasRatio() {
        return (presenceBits & 0x00000008) != 0;
    }

    public final float getRatio() {
        return ratio;
    }
    public final boolean hasScale() {
        return (presenceBits & 0x00000010) != 0;
    }

    public final double getScale() {
        return scale;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1) {
        // Operations are numbered from 1. Op 1 gives the byte 1 and op 2 gives null. Op 3 builds
        // message info from the default instance and a field table that ends with this class. Op 4
        // gives a new message, op 5 a new builder and op 6 the default instance, and any other op
        // returns null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[8];
                objects[0] = Strings.text("");
                objects[1] = Strings.text("");
                objects[2] = Strings.text("");
                objects[3] = Strings.text("");
                objects[4] = Strings.text("");
                objects[5] = Strings.text("");
                objects[6] = Strings.text("");
                objects[7] = MessageProto.class;
                String info = Strings.text("");
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new MessageProto();
            case 4:
                return new ParamBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static void setName(MessageProto message, String name) {
        // A null name throws NullPointerException before the presence bit is set, so the failed
        // call leaves the message unchanged.
        name.getClass();
        message.presenceBits |= 0x00000001;
        message.name = name;
    }

    public static void setValue(MessageProto message, String value) {
        value.getClass();
        message.presenceBits |= 0x00000002;
        message.value = value;
    }

    public static void setCount(MessageProto message, long count) {
        message.presenceBits |= 0x00000004;
        message.count = count;
    }

    public static void setScale(MessageProto message, double scale) {
        message.presenceBits |= 0x00000010;
        message.scale = scale;
    }

    public static void addItems(MessageProto message, MessageProto value) {
        ProtoList<MessageProto> tmp = message.items;
        if (!tmp.isModifiable()) {
            message.items = AbstractMessage3.<MessageProto>growList(tmp);
        }
        message.items.add(value);
    }

    public static void addAllItems(MessageProto message, Iterable iterable) {
        ProtoList<MessageProto> tmp = message.items;
        if (!tmp.isModifiable()) {
            message.items = AbstractMessage3.<MessageProto>growList(tmp);
        }
        AbstractMessage2.addAll(iterable, message.items);
    }

    public static void clearItems(MessageProto message) {
        // Points back to the shared empty list instead of clearing in place, so a list already
        // returned by getItemsList keeps its elements.
        message.items = (ProtoList<MessageProto>) (Object) ProtoArrayList.EMPTY_LIST;
    }

    public static void clearValue(MessageProto message) {
        // Only this field's bit is dropped, and the other presence bits keep their state.
        message.presenceBits = (message.presenceBits & ~0x00000002);
        message.value = DEFAULT_INSTANCE.value;
    }

    public static void clearCount(MessageProto message) {
        message.presenceBits = (message.presenceBits & ~0x00000004);
        message.count = 0L;
    }

    public static void clearScale(MessageProto message) {
        message.presenceBits = (message.presenceBits & ~0x00000010);
        message.scale = 0.0D;
    }

    static {
        // Created and registered once at class load, and clearValue and dynamicMethod read this
        // same instance.
        MessageProto defaultInstance = new MessageProto();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.<MessageProto>registerDefaultInstance(MessageProto.class, defaultInstance);
    }
}
