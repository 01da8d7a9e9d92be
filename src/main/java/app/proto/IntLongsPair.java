/*
 * Defines a message of an int key with a presence bit and a repeated list of longs, in the style
 * of generated protocol buffer code. Mutators are static methods taking the message, and the
 * nested Builder calls them on its own instance. The default instance is built and registered when
 * the class loads, and newBuilder and the Builder constructor both start from it.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// The timestamps recorded for one filter.
public final class IntLongsPair extends AbstractMessage3<IntLongsPair, IntLongsPair.Builder> implements MessageMarker {
    private static final IntLongsPair DEFAULT_INSTANCE;
    /**
     * Bit 0 records whether key_ was set, so a key of 0 set explicitly still reports hasKey true,
     * while clearKey turns it false again.
     */
    private int bitField0_;
    private int key_;
    /**
     * Starts as the shared empty list; mutators replace it before writing.
     */
    private ProtoList<Long> values_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static IntLongsPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntLongsPair.Builder newBuilder() {
        return (IntLongsPair.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasKey() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final int getKey() {
        return this.key_;
    }

    public static void setKey(IntLongsPair message, int value) {
        message.key_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearKey(IntLongsPair message) {
        message.bitField0_ &= ~0x00000001;
        message.key_ = 0;
    }

    public final List<Long> getValuesList() {
        return this.values_;
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public final Long getValues(int index) {
        return this.values_.get(index);
    }

    /**
     * Every list mutator calls this first: when the current list reports isModifiable false, the
     * field is swapped for the list growList builds from it before any write.
     */
    private static void ensureValuesMutable(IntLongsPair message) {
        ProtoList<Long> list = message.values_;
        if (!list.isModifiable()) {
            message.values_ = AbstractMessage3.growList(list);
        }
    }

    /**
     * value.getClass() throws NullPointerException for a null value before the list is touched.
     */
    public static void addValues(IntLongsPair message, Long value) {
        value.getClass();
        ensureValuesMutable(message);
        message.values_.add(value);
    }

    public static void addAllValues(IntLongsPair message, Iterable<? extends Long> values) {
        ensureValuesMutable(message);
        AbstractMessage2.addAll(values, message.values_);
    }

    public static void setValues(IntLongsPair message, int index, Long value) {
        value.getClass();
        ensureValuesMutable(message);
        message.values_.set(index, value);
    }

    public static void removeValues(IntLongsPair message, int index) {
        ensureValuesMutable(message);
        message.values_.remove(index);
    }

    /**
     * Assigns the shared empty list instead of clearing in place, so a list obtained earlier from
     * getValuesList keeps its elements.
     */
    public static void clearValues(IntLongsPair message) {
        message.values_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: for example method 4 lands in case 3 and returns a new
        // IntLongsPair, method 6 returns DEFAULT_INSTANCE, and values outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new IntLongsPair();
            case 4:
                return new IntLongsPair.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        IntLongsPair defaultInstance = new IntLongsPair();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(IntLongsPair.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<IntLongsPair, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setKey(int value) {
            // When isBuilt is set, copyOnWrite runs and the flag is cleared before the change, so
            // later calls skip it.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            IntLongsPair.setKey(this.instance, value);
            return this;
        }

        public final Builder addValues(Long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            IntLongsPair.addValues(this.instance, value);
            return this;
        }
    }

    public static void setValues(IntLongsPair message, Iterable<? extends Long> values) {
        clearValues(message);
        addAllValues(message, values);
    }
}
