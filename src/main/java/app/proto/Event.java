/*
 * Holds an event as a list of MessageProto items plus a name and three longs (timestamp, size in
 * bytes and count), with presence bits in bitField0_ for those four single fields. Every list
 * change first goes through ensureItemsMutable, which swaps a list reporting itself unmodifiable
 * for one from growList. The params and singular-named item methods only forward to the items
 * methods.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A logged event: its name, parameters and times.
public final class Event extends AbstractMessage3<Event, ListBuilder> implements MessageMarker {
    private static final Event DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as the shared EMPTY_LIST, so new Event messages all begin with the same list object;
     * writers call ensureItemsMutable before touching it.
     */
    private ProtoList<MessageProto> items_ = (ProtoList<MessageProto>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private String name_ = "";
    private long timestamp_;
    private long sizeBytes_;
    private long count_;

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListBuilder newBuilder() {
        return (ListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List<MessageProto> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final MessageProto getItems(int index) {
        return this.items_.get(index);
    }

    private static void ensureItemsMutable(Event message) {
        ProtoList<MessageProto> list = message.items_;
        // Only a list that reports itself unmodifiable is replaced; a list that is already
        // modifiable is written in place, so repeated adds reuse it.
        if (!list.isModifiable()) {
            message.items_ = AbstractMessage3.growList(list);
        }
    }

    public static void addItems(Event message, MessageProto value) {
        // The null check comes before ensureItemsMutable, so a null item leaves both the list and
        // the field untouched.
        value.getClass();
        ensureItemsMutable(message);
        message.items_.add(value);
    }

    public static void addAllItems(Event message, Iterable<? extends MessageProto> values) {
        ensureItemsMutable(message);
        AbstractMessage2.addAll(values, message.items_);
    }

    public static void setItems(Event message, int index, MessageProto value) {
        value.getClass();
        ensureItemsMutable(message);
        message.items_.set(index, value);
    }

    public static void removeItems(Event message, int index) {
        ensureItemsMutable(message);
        message.items_.remove(index);
    }

    public static void clearItems(Event message) {
        // Clearing points back at the shared EMPTY_LIST instead of emptying the current list, so
        // the next write again passes through ensureItemsMutable.
        message.items_ = (ProtoList<MessageProto>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(Event message, String value) {
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearName(Event message) {
        message.bitField0_ &= ~0x00000001;
        // Resets to the default instance's name, so getName reads as on a never-set message while
        // hasName is false.
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * No range check is made, so any long, even a negative one, is stored and marks the field
     * present; the size and count setters behave the same.
     */
    public static void setTimestamp(Event message, long value) {
        message.timestamp_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearTimestamp(Event message) {
        message.bitField0_ &= ~0x00000002;
        message.timestamp_ = 0L;
    }

    public final boolean hasSizeBytes() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final long getSizeBytes() {
        return this.sizeBytes_;
    }

    public static void setSizeBytes(Event message, long value) {
        message.sizeBytes_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearSizeBytes(Event message) {
        message.bitField0_ &= ~0x00000004;
        message.sizeBytes_ = 0L;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final long getCount() {
        return this.count_;
    }

    public static void setCount(Event message, long value) {
        message.count_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearCount(Event message) {
        message.bitField0_ &= ~0x00000008;
        message.count_ = 0L;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 3 (case 2) returns the schema, whose seven entries include MessageProto.class for
        // the items' element type. Methods 4 to 6 return a new Event, a new ListBuilder and the
        // default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), MessageProto.class, Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new Event();
            case 4:
                return new ListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        Event defaultInstance = new Event();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(Event.class, defaultInstance);
    }

    /**
     * Returns the items list object itself, not a copy, under the parameter name.
     */
    public final List<MessageProto> getParamsList() {
        return getItemsList();
    }

    public static void addParam(Event message, MessageProto value) {
        addItems(message, value);
    }

    public static void addItem(Event message, MessageProto value) {
        addItems(message, value);
    }

    public static void setItem(Event message, int index, MessageProto value) {
        setItems(message, index, value);
    }

    public static void removeItem(Event message, int index) {
        removeItems(message, index);
    }

    /**
     * Gives the same count as getItemsCount; like the other singular-named methods, it only
     * forwards.
     */
    public final int getItemCount() {
        return getItemsCount();
    }

    public final MessageProto getItem(int index) {
        return getItems(index);
    }
}
