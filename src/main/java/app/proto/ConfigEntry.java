/*
 * Holds a generated protobuf message with three optional scalars and four repeated message lists.
 * The presence of level, sub-config and limit is kept in bits 0x1, 0x2 and 0x4 of bitField0_, and
 * each list starts as the shared empty list. Only the settings and batches lists have mutators
 * here: setSettingAt copies the settings list before replacing an element, and clearBatches swaps
 * in the empty list. emptyInstance and getDefaultInstance return the same registered default, and
 * toProtoBytes serializes through the inherited toByteArray.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// An app's stored remote config: its settings, key/value pairs, audience batches, script lists, an upload limit, and
// the level and sub-config it was served at.
public final class ConfigEntry extends AbstractMessage3<ConfigEntry, ConfigEntryBuilder> implements MessageMarker {
    private static final ConfigEntry DEFAULT_INSTANCE;
    /**
     * Holds the presence bits read by hasLevel, hasSubConfig and isEnabled.
     */
    private int bitField0_;
    private long level_;
    private String subConfig_ = "";
    private long limit_;
    @SuppressWarnings("unchecked")
    private ProtoList<ConfigSetting> settings_ = (ProtoList<ConfigSetting>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    @SuppressWarnings("unchecked")
    private ProtoList<StringPairMessage> pairs_ = (ProtoList<StringPairMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    @SuppressWarnings("unchecked")
    private ProtoList<BatchRequest2> batches_ = (ProtoList<BatchRequest2>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    @SuppressWarnings("unchecked")
    private ProtoList<ListMessage> lists_ = (ProtoList<ListMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static ConfigEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // The config of an app that has none stored.
    public static ConfigEntry emptyInstance() {
        // Returns the shared default, in which every has check is false and every list is empty.
        return DEFAULT_INSTANCE;
    }

    public static ConfigEntryBuilder newBuilder() {
        return (ConfigEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final long getLevel() {
        return this.level_;
    }

    public final boolean hasSubConfig() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final String getSubConfig() {
        return this.subConfig_;
    }

    // Whether the config sets an upload limit.
    public final boolean isEnabled() {
        // Tests the limit's presence bit; getLimit returns 0 while the limit is unset.
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final long getLimit() {
        return this.limit_;
    }

    public final int getSettingsCount() {
        return this.settings_.size();
    }

    public final ConfigSetting getSettings(int index) {
        return this.settings_.get(index);
    }

    public static void setSettingAt(ConfigEntry message, int index, ConfigSetting value) {
        value.getClass();
        // Copies the list before the first edit. Because set replaces an existing element, the
        // index must be below getSettingsCount.
        if (!message.settings_.isModifiable()) {
            message.settings_ = AbstractMessage3.growList(message.settings_);
        }
        message.settings_.set(index, value);
    }

    public final List<StringPairMessage> getPairsList() {
        return this.pairs_;
    }

    public final List<BatchRequest2> getBatchesList() {
        return this.batches_;
    }

    @SuppressWarnings("unchecked")
    public static void clearBatches(ConfigEntry message) {
        // Swaps in the shared empty list, so a list returned earlier by getBatchesList keeps its
        // elements.
        message.batches_ = (ProtoList<BatchRequest2>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<ListMessage> getListsList() {
        return this.lists_;
    }

    // How many script lists the config carries.
    public final int getCount() {
        // Counts the entries of the lists field, not the settings.
        return this.lists_.size();
    }

    public final byte[] toProtoBytes() {
        return toByteArray();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request n maps to case n-1: 4 yields a new message, 5 a new ConfigEntryBuilder and 6 the
        // default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
                        Strings.decode(""), ConfigSetting.class, Strings.decode(""), StringPairMessage.class,
                        Strings.decode(""), BatchRequest2.class, Strings.decode(""), ListMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ConfigEntry();
            case 4:
                return new ConfigEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Creates and registers the default instance once, when the class loads.
        ConfigEntry defaultInstance = new ConfigEntry();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ConfigEntry.class, defaultInstance);
    }
}
