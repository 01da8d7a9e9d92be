/*
 * Defines a message of a string name with a presence bit and a repeated list of ScriptEntry
 * messages, with static mutators on the message and a Builder that applies them to its instance.
 * The class-load block creates and registers the default instance that getDefaultInstance,
 * newBuilder and the Builder all rely on, so it runs before any of them.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A script program: its name and entry points.
public final class ListConfig extends AbstractMessage3<ListConfig, ListConfig.Builder> implements MessageMarker {
    private static final ListConfig DEFAULT_INSTANCE;
    /**
     * Only bit 0 is used here, marking that setName has run; clearName drops it.
     */
    private int bitField0_;
    private String name_ = "";
    private ProtoList<ScriptEntry> entries_ = (ProtoList<ScriptEntry>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static ListConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListConfig.Builder newBuilder() {
        return (ListConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(ListConfig message, String value) {
        // Null names are refused with a NullPointerException from getClass before any field
        // changes.
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000001;
    }

    /**
     * Clears the presence bit and copies the default instance's name_ back, so getName returns the
     * same value as on a fresh message.
     */
    public static void clearName(ListConfig message) {
        message.bitField0_ &= ~0x00000001;
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final List<ScriptEntry> getEntriesList() {
        return this.entries_;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final ScriptEntry getEntries(int index) {
        return this.entries_.get(index);
    }

    /**
     * Called by every entry mutator so writes never go to a list whose isModifiable is false; such
     * a list is first replaced by growList's result.
     */
    private static void ensureEntriesMutable(ListConfig message) {
        ProtoList<ScriptEntry> list = message.entries_;
        if (!list.isModifiable()) {
            message.entries_ = AbstractMessage3.growList(list);
        }
    }

    public static void addEntries(ListConfig message, ScriptEntry value) {
        value.getClass();
        ensureEntriesMutable(message);
        message.entries_.add(value);
    }

    public static void addAllEntries(ListConfig message, Iterable<? extends ScriptEntry> values) {
        ensureEntriesMutable(message);
        AbstractMessage2.addAll(values, message.entries_);
    }

    public static void setEntries(ListConfig message, int index, ScriptEntry value) {
        value.getClass();
        ensureEntriesMutable(message);
        message.entries_.set(index, value);
    }

    public static void removeEntries(ListConfig message, int index) {
        ensureEntriesMutable(message);
        message.entries_.remove(index);
    }

    /**
     * Points the field back at the shared empty list; lists handed out earlier by getEntriesList
     * are left as they were.
     */
    public static void clearEntries(ListConfig message) {
        message.entries_ = (ProtoList<ScriptEntry>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case 2 lists ScriptEntry.class among its objects, the class of the entries_ elements;
        // the other cases return the byte 1, null, a new message, a new Builder or the default
        // instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), ScriptEntry.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ListConfig();
            case 4:
                return new ListConfig.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ListConfig defaultInstance = new ListConfig();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ListConfig.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<ListConfig, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setName(String value) {
            // A builder already marked built gets copyOnWrite before this change, and the flag is
            // reset.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListConfig.setName(this.instance, value);
            return this;
        }

        public final Builder addEntries(ScriptEntry value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ListConfig.addEntries(this.instance, value);
            return this;
        }
    }
}
