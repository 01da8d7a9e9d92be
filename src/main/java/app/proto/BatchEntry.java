/*
 * Holds one generated protobuf message with an int id, a string name, a boolean flag and a
 * repeated list of AppInfo messages. Presence of each scalar field is kept in bits of bitField0_:
 * 0x1 for id, 0x2 for name and 0x4 for flag. The has methods read these bits, and the static set
 * and clear methods update them. The list starts as the shared empty list and is swapped for a
 * modifiable copy through ensureSettingsMutable before any in-place edit. dynamicMethod answers
 * the runtime's numbered requests, and the static block registers the default instance that
 * newBuilder starts from.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// An event filter of an audience: its id, the event name and the filters on its parameters.
public final class BatchEntry extends AbstractMessage3<BatchEntry, ConfigBuilder2> implements MessageMarker {
    private static final BatchEntry DEFAULT_INSTANCE;
    /**
     * Clearing a field drops its bit, so the has method returns false even though the getter still
     * returns the field's default value.
     */
    private int bitField0_;
    private int id_;
    private String name_ = "";
    private boolean flag_;
    /**
     * The field shares the immutable empty list until a mutator copies it, so a fresh message
     * holds no list storage of its own.
     */
    private ProtoList<AppInfo> settings_ = (ProtoList<AppInfo>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static BatchEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder2 newBuilder() {
        return (ConfigBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasId() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final int getId() {
        return this.id_;
    }

    /**
     * Setting the id to 0 still sets bit 0x1, so hasId can tell an explicit zero from an unset
     * field.
     */
    public static void setId(BatchEntry message, int value) {
        message.id_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearId(BatchEntry message) {
        message.bitField0_ &= ~0x00000001;
        message.id_ = 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(BatchEntry message, String value) {
        // Throws NullPointerException on a null name before anything changes, so the name field is
        // never null.
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearName(BatchEntry message) {
        message.bitField0_ &= ~0x00000002;
        // Resets the field to the default instance's name, which is the same initial value every
        // new message gets.
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final boolean getFlag() {
        return this.flag_;
    }

    public static void setFlag(BatchEntry message, boolean value) {
        message.flag_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearFlag(BatchEntry message) {
        message.bitField0_ &= ~0x00000004;
        message.flag_ = false;
    }

    public final List<AppInfo> getSettingsList() {
        return this.settings_;
    }

    public final int getSettingsCount() {
        return this.settings_.size();
    }

    public final AppInfo getSettings(int index) {
        return this.settings_.get(index);
    }

    /**
     * Copies the list only when the current one is not modifiable, such as the shared empty list;
     * after that, later edits go straight into the copy.
     */
    private static void ensureSettingsMutable(BatchEntry message) {
        ProtoList<AppInfo> list = message.settings_;
        if (!list.isModifiable()) {
            message.settings_ = AbstractMessage3.growList(list);
        }
    }

    public static void addSettings(BatchEntry message, AppInfo value) {
        value.getClass();
        ensureSettingsMutable(message);
        message.settings_.add(value);
    }

    public static void addAllSettings(BatchEntry message, Iterable<? extends AppInfo> values) {
        ensureSettingsMutable(message);
        AbstractMessage2.addAll(values, message.settings_);
    }

    public static void setSettings(BatchEntry message, int index, AppInfo value) {
        value.getClass();
        ensureSettingsMutable(message);
        message.settings_.set(index, value);
    }

    public static void removeSettings(BatchEntry message, int index) {
        ensureSettingsMutable(message);
        message.settings_.remove(index);
    }

    public static void clearSettings(BatchEntry message) {
        // Swaps in the shared empty list rather than emptying the current one, so a list handed
        // out earlier by getSettingsList keeps its elements.
        message.settings_ = (ProtoList<AppInfo>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request numbers are shifted down by one: 1 yields the byte 1, 2 yields null, 3 builds
        // the schema info from the field table, 4 a new message, 5 a new builder and 6 the default
        // instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), AppInfo.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new BatchEntry();
            case 4:
                return new ConfigBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Creates and registers the default instance once at class load, before getDefaultInstance
        // or newBuilder can hand it out.
        BatchEntry defaultInstance = new BatchEntry();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(BatchEntry.class, defaultInstance);
    }
}
