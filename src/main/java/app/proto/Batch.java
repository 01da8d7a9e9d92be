/*
 * Stores thirty-three optional singular fields and four repeated lists, with static set, clear,
 * add and remove methods that change a message in place. Presence of each singular field is one
 * bit: the first thirty-two fill bitField0_ in declaration order, and flags takes bit 0x1 of
 * bitField1_. Each repeated field starts out pointing at ProtoArrayList.EMPTY_LIST, and before any
 * write its ensure method swaps in the list AbstractMessage3.growList returns if the current one
 * reports itself not modifiable. The short methods at the end only forward to other methods of
 * this class under other names.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A bundle of events with the app and device it came from, as stored and uploaded.
public final class Batch extends AbstractMessage3<Batch, MessageBuilder> implements MessageMarker {
    /**
     * Created and registered in the static block; getDefaultInstance, newBuilder, the string clear
     * methods and dynamicMethod all read it.
     */
    private static final Batch DEFAULT_INSTANCE;
    /**
     * Presence bits for the first thirty-two singular fields: capacity is 0x1, count 0x2, and each
     * following field doubles the mask, up to version at 0x80000000.
     */
    private int bitField0_;
    /**
     * Only bit 0x1 is used, for flags.
     */
    private int bitField1_;
    private int capacity_;
    private int count_;
    private long deadline_;
    /**
     * String fields are reset from DEFAULT_INSTANCE's value by their clear methods, not from a
     * literal.
     */
    private String description_ = "";
    private long durationMillis_;
    private long elapsed_;
    private boolean enabled_;
    private long endTime_;
    private String host_ = "";
    private long interval_;
    private String key_ = "";
    private String label_ = "";
    private String meta_ = "";
    private String name_ = "";
    private String note_ = "";
    private long offset_;
    private String owner_ = "";
    private long period_;
    private boolean pinned_;
    private int priority_;
    private String region_ = "";
    private long retention_;
    private int sampleRate_;
    private int severity_;
    private long sizeBytes_;
    private String source_ = "";
    private long startTime_;
    private String subtitle_ = "";
    private long timestamp_;
    private String title_ = "";
    private String type_ = "";
    private String version_ = "";
    private long flags_;
    /**
     * Shared empty list until a write; ensureItemsMutable swaps it out first whenever it reports
     * itself not modifiable.
     */
    private ProtoList<Event> items_ = (ProtoList<Event>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<MeasurementMessage> tags_ = (ProtoList<MeasurementMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<EventItem> eventItems_ = (ProtoList<EventItem>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    /**
     * Holds boxed Integers; addExperimentIds rejects a null element through getClass().
     */
    private ProtoList<Integer> experimentIds_ = (ProtoList<Integer>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static Batch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the builder DEFAULT_INSTANCE creates, cast to MessageBuilder.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The bit, not the value, records presence, so a capacity explicitly set to 0 still reports
     * true.
     */
    public final boolean hasCapacity() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final int getCapacity() {
        return this.capacity_;
    }

    /**
     * Writes the value and sets bit 0x1 in one call; any int is accepted, negative ones included.
     */
    public static void setCapacity(Batch message, int value) {
        message.capacity_ = value;
        message.bitField0_ |= 0x00000001;
    }

    /**
     * Clears the bit, then zeroes the value so getCapacity matches a field that was never set.
     */
    public static void clearCapacity(Batch message) {
        message.bitField0_ &= ~0x00000001;
        message.capacity_ = 0;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public static void setCount(Batch message, int value) {
        // Same pattern with bit 0x2; setting count never changes the lengths of the repeated
        // lists.
        message.count_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearCount(Batch message) {
        message.bitField0_ &= ~0x00000002;
        message.count_ = 0;
    }

    public final boolean hasDeadline() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final long getDeadline() {
        return this.deadline_;
    }

    /**
     * Any long is accepted; nothing here compares deadline with startTime, endTime or the other
     * time fields.
     */
    public static void setDeadline(Batch message, long value) {
        message.deadline_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearDeadline(Batch message) {
        message.bitField0_ &= ~0x00000004;
        message.deadline_ = 0L;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public static void setDescription(Batch message, String value) {
        // getClass() throws NullPointerException on null before anything is written, so the field
        // and its bit stay as they were.
        value.getClass();
        message.description_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearDescription(Batch message) {
        message.bitField0_ &= ~0x00000008;
        // Restores DEFAULT_INSTANCE's description rather than a literal.
        message.description_ = DEFAULT_INSTANCE.description_;
    }

    public final boolean hasDurationMillis() {
        return (this.bitField0_ & 0x00000010) != 0;
    }

    public final long getDurationMillis() {
        return this.durationMillis_;
    }

    public static void setDurationMillis(Batch message, long value) {
        message.durationMillis_ = value;
        message.bitField0_ |= 0x00000010;
    }

    public static void clearDurationMillis(Batch message) {
        message.bitField0_ &= ~0x00000010;
        message.durationMillis_ = 0L;
    }

    public final boolean hasElapsed() {
        return (this.bitField0_ & 0x00000020) != 0;
    }

    public final long getElapsed() {
        return this.elapsed_;
    }

    public static void setElapsed(Batch message, long value) {
        message.elapsed_ = value;
        message.bitField0_ |= 0x00000020;
    }

    public static void clearElapsed(Batch message) {
        message.bitField0_ &= ~0x00000020;
        message.elapsed_ = 0L;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 0x00000040) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public static void setEnabled(Batch message, boolean value) {
        // Setting false still sets bit 0x40, so hasEnabled reports true while getEnabled returns
        // false.
        message.enabled_ = value;
        message.bitField0_ |= 0x00000040;
    }

    public static void clearEnabled(Batch message) {
        // After clearing, hasEnabled and getEnabled both return false, exactly as on a new
        // message.
        message.bitField0_ &= ~0x00000040;
        message.enabled_ = false;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 0x00000080) != 0;
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public static void setEndTime(Batch message, long value) {
        message.endTime_ = value;
        message.bitField0_ |= 0x00000080;
    }

    public static void clearEndTime(Batch message) {
        message.bitField0_ &= ~0x00000080;
        message.endTime_ = 0L;
    }

    public final boolean hasHost() {
        return (this.bitField0_ & 0x00000100) != 0;
    }

    public final String getHost() {
        return this.host_;
    }

    public static void setHost(Batch message, String value) {
        value.getClass();
        message.host_ = value;
        message.bitField0_ |= 0x00000100;
    }

    public static void clearHost(Batch message) {
        message.bitField0_ &= ~0x00000100;
        message.host_ = DEFAULT_INSTANCE.host_;
    }

    public final boolean hasInterval() {
        return (this.bitField0_ & 0x00000200) != 0;
    }

    public final long getInterval() {
        return this.interval_;
    }

    public static void setInterval(Batch message, long value) {
        message.interval_ = value;
        message.bitField0_ |= 0x00000200;
    }

    public static void clearInterval(Batch message) {
        message.bitField0_ &= ~0x00000200;
        message.interval_ = 0L;
    }

    public final boolean hasKey() {
        return (this.bitField0_ & 0x00000400) != 0;
    }

    public final String getKey() {
        return this.key_;
    }

    public static void setKey(Batch message, String value) {
        value.getClass();
        message.key_ = value;
        message.bitField0_ |= 0x00000400;
    }

    public static void clearKey(Batch message) {
        message.bitField0_ &= ~0x00000400;
        message.key_ = DEFAULT_INSTANCE.key_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 0x00000800) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public static void setLabel(Batch message, String value) {
        value.getClass();
        message.label_ = value;
        message.bitField0_ |= 0x00000800;
    }

    public static void clearLabel(Batch message) {
        message.bitField0_ &= ~0x00000800;
        message.label_ = DEFAULT_INSTANCE.label_;
    }

    public final boolean hasMeta() {
        return (this.bitField0_ & 0x00001000) != 0;
    }

    public final String getMeta() {
        return this.meta_;
    }

    public static void setMeta(Batch message, String value) {
        value.getClass();
        message.meta_ = value;
        message.bitField0_ |= 0x00001000;
    }

    public static void clearMeta(Batch message) {
        message.bitField0_ &= ~0x00001000;
        message.meta_ = DEFAULT_INSTANCE.meta_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00002000) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(Batch message, String value) {
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00002000;
    }

    public static void clearName(Batch message) {
        message.bitField0_ &= ~0x00002000;
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final boolean hasNote() {
        return (this.bitField0_ & 0x00004000) != 0;
    }

    public final String getNote() {
        return this.note_;
    }

    public static void setNote(Batch message, String value) {
        value.getClass();
        message.note_ = value;
        message.bitField0_ |= 0x00004000;
    }

    public static void clearNote(Batch message) {
        message.bitField0_ &= ~0x00004000;
        message.note_ = DEFAULT_INSTANCE.note_;
    }

    public final boolean hasOffset() {
        return (this.bitField0_ & 0x00008000) != 0;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public static void setOffset(Batch message, long value) {
        message.offset_ = value;
        message.bitField0_ |= 0x00008000;
    }

    public static void clearOffset(Batch message) {
        message.bitField0_ &= ~0x00008000;
        message.offset_ = 0L;
    }

    public final boolean hasOwner() {
        return (this.bitField0_ & 0x00010000) != 0;
    }

    public final String getOwner() {
        return this.owner_;
    }

    public static void setOwner(Batch message, String value) {
        value.getClass();
        message.owner_ = value;
        message.bitField0_ |= 0x00010000;
    }

    public static void clearOwner(Batch message) {
        message.bitField0_ &= ~0x00010000;
        message.owner_ = DEFAULT_INSTANCE.owner_;
    }

    public final boolean hasPeriod() {
        return (this.bitField0_ & 0x00020000) != 0;
    }

    public final long getPeriod() {
        return this.period_;
    }

    public static void setPeriod(Batch message, long value) {
        message.period_ = value;
        message.bitField0_ |= 0x00020000;
    }

    public static void clearPeriod(Batch message) {
        message.bitField0_ &= ~0x00020000;
        message.period_ = 0L;
    }

    public final boolean hasPinned() {
        return (this.bitField0_ & 0x00040000) != 0;
    }

    public final boolean getPinned() {
        return this.pinned_;
    }

    public static void setPinned(Batch message, boolean value) {
        // Same rule as enabled: setPinned(m, false) marks pinned present with bit 0x40000.
        message.pinned_ = value;
        message.bitField0_ |= 0x00040000;
    }

    public static void clearPinned(Batch message) {
        message.bitField0_ &= ~0x00040000;
        message.pinned_ = false;
    }

    public final boolean hasPriority() {
        return (this.bitField0_ & 0x00080000) != 0;
    }

    public final int getPriority() {
        return this.priority_;
    }

    public static void setPriority(Batch message, int value) {
        message.priority_ = value;
        message.bitField0_ |= 0x00080000;
    }

    public static void clearPriority(Batch message) {
        message.bitField0_ &= ~0x00080000;
        message.priority_ = 0;
    }

    public final boolean hasRegion() {
        return (this.bitField0_ & 0x00100000) != 0;
    }

    public final String getRegion() {
        return this.region_;
    }

    public static void setRegion(Batch message, String value) {
        value.getClass();
        message.region_ = value;
        message.bitField0_ |= 0x00100000;
    }

    public static void clearRegion(Batch message) {
        message.bitField0_ &= ~0x00100000;
        message.region_ = DEFAULT_INSTANCE.region_;
    }

    public final boolean hasRetention() {
        return (this.bitField0_ & 0x00200000) != 0;
    }

    public final long getRetention() {
        return this.retention_;
    }

    public static void setRetention(Batch message, long value) {
        message.retention_ = value;
        message.bitField0_ |= 0x00200000;
    }

    public static void clearRetention(Batch message) {
        message.bitField0_ &= ~0x00200000;
        message.retention_ = 0L;
    }

    public final boolean hasSampleRate() {
        return (this.bitField0_ & 0x00400000) != 0;
    }

    public final int getSampleRate() {
        return this.sampleRate_;
    }

    public static void setSampleRate(Batch message, int value) {
        message.sampleRate_ = value;
        message.bitField0_ |= 0x00400000;
    }

    public static void clearSampleRate(Batch message) {
        message.bitField0_ &= ~0x00400000;
        message.sampleRate_ = 0;
    }

    public final boolean hasSeverity() {
        return (this.bitField0_ & 0x00800000) != 0;
    }

    public final int getSeverity() {
        return this.severity_;
    }

    public static void setSeverity(Batch message, int value) {
        message.severity_ = value;
        message.bitField0_ |= 0x00800000;
    }

    public static void clearSeverity(Batch message) {
        message.bitField0_ &= ~0x00800000;
        message.severity_ = 0;
    }

    public final boolean hasSizeBytes() {
        return (this.bitField0_ & 0x01000000) != 0;
    }

    public final long getSizeBytes() {
        return this.sizeBytes_;
    }

    public static void setSizeBytes(Batch message, long value) {
        // Takes a long, so sizes beyond the int range fit; nothing checks the value against the
        // lists' lengths.
        message.sizeBytes_ = value;
        message.bitField0_ |= 0x01000000;
    }

    public static void clearSizeBytes(Batch message) {
        message.bitField0_ &= ~0x01000000;
        message.sizeBytes_ = 0L;
    }

    public final boolean hasSource() {
        return (this.bitField0_ & 0x02000000) != 0;
    }

    public final String getSource() {
        return this.source_;
    }

    public static void setSource(Batch message, String value) {
        value.getClass();
        message.source_ = value;
        message.bitField0_ |= 0x02000000;
    }

    public static void clearSource(Batch message) {
        message.bitField0_ &= ~0x02000000;
        message.source_ = DEFAULT_INSTANCE.source_;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 0x04000000) != 0;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public static void setStartTime(Batch message, long value) {
        message.startTime_ = value;
        message.bitField0_ |= 0x04000000;
    }

    public static void clearStartTime(Batch message) {
        message.bitField0_ &= ~0x04000000;
        message.startTime_ = 0L;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0_ & 0x08000000) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public static void setSubtitle(Batch message, String value) {
        value.getClass();
        message.subtitle_ = value;
        message.bitField0_ |= 0x08000000;
    }

    public static void clearSubtitle(Batch message) {
        message.bitField0_ &= ~0x08000000;
        message.subtitle_ = DEFAULT_INSTANCE.subtitle_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 0x10000000) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public static void setTimestamp(Batch message, long value) {
        // Any long is stored as given; the timestamp is not compared with startTime or endTime.
        message.timestamp_ = value;
        message.bitField0_ |= 0x10000000;
    }

    public static void clearTimestamp(Batch message) {
        message.bitField0_ &= ~0x10000000;
        message.timestamp_ = 0L;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 0x20000000) != 0;
    }

    public final String getTitle() {
        return this.title_;
    }

    public static void setTitle(Batch message, String value) {
        value.getClass();
        message.title_ = value;
        message.bitField0_ |= 0x20000000;
    }

    public static void clearTitle(Batch message) {
        message.bitField0_ &= ~0x20000000;
        message.title_ = DEFAULT_INSTANCE.title_;
    }

    public final boolean hasType() {
        return (this.bitField0_ & 0x40000000) != 0;
    }

    public final String getType() {
        return this.type_;
    }

    public static void setType(Batch message, String value) {
        value.getClass();
        message.type_ = value;
        message.bitField0_ |= 0x40000000;
    }

    public static void clearType(Batch message) {
        message.bitField0_ &= ~0x40000000;
        message.type_ = DEFAULT_INSTANCE.type_;
    }

    public final boolean hasVersion() {
        // 0x80000000 is the int sign bit, and the != 0 test still works: a bitField0_ of
        // 0x80000000 is negative, yet ANDing it with the mask gives a nonzero result, so true.
        return (this.bitField0_ & 0x80000000) != 0;
    }

    public final String getVersion() {
        return this.version_;
    }

    public static void setVersion(Batch message, String value) {
        value.getClass();
        message.version_ = value;
        // OR with the sign bit leaves the other thirty-one presence bits untouched.
        message.bitField0_ |= 0x80000000;
    }

    public static void clearVersion(Batch message) {
        // ~0x80000000 is 0x7FFFFFFF, so only the version bit is cleared.
        message.bitField0_ &= ~0x80000000;
        message.version_ = DEFAULT_INSTANCE.version_;
    }

    public final boolean hasFlags() {
        // flags is the thirty-third singular field, so its bit lives in bitField1_ and not in
        // bitField0_.
        return (this.bitField1_ & 0x00000001) != 0;
    }

    public final long getFlags() {
        return this.flags_;
    }

    public static void setFlags(Batch message, long value) {
        message.flags_ = value;
        message.bitField1_ |= 0x00000001;
    }

    public static void clearFlags(Batch message) {
        // Touches only bitField1_, leaving all thirty-two bits of bitField0_ as they were.
        message.bitField1_ &= ~0x00000001;
        message.flags_ = 0L;
    }

    public final List<Event> getItemsList() {
        // Returns the field itself, not a copy; after clearItems the message holds a different
        // list, so a reference taken earlier stops reflecting it.
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final Event getItems(int index) {
        // index must name an existing element of items_.
        return this.items_.get(index);
    }

    private static void ensureItemsMutable(Batch message) {
        // Called by each items mutator before it writes; a list that is not modifiable is replaced
        // by the one growList builds from it.
        ProtoList<Event> list = message.items_;
        if (!list.isModifiable()) {
            message.items_ = AbstractMessage3.growList(list);
        }
    }

    public static void addItems(Batch message, Event value) {
        // Rejects null before the swap, so a failed add leaves items_ exactly as it was.
        value.getClass();
        ensureItemsMutable(message);
        message.items_.add(value);
    }

    public static void addAllItems(Batch message, Iterable<? extends Event> values) {
        // No null check on values here; the elements go through AbstractMessage2.addAll into the
        // list that ensureItemsMutable prepared.
        ensureItemsMutable(message);
        AbstractMessage2.addAll(values, message.items_);
    }

    public static void setItems(Batch message, int index, Event value) {
        value.getClass();
        ensureItemsMutable(message);
        // Replaces the element at index, which must already exist.
        message.items_.set(index, value);
    }

    public static void removeItems(Batch message, int index) {
        ensureItemsMutable(message);
        // Later elements move down by one, as with List.remove(int).
        message.items_.remove(index);
    }

    public static void clearItems(Batch message) {
        // Reassigns the shared empty list instead of emptying the current one, so a list returned
        // earlier by getItemsList keeps its elements.
        message.items_ = (ProtoList<Event>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<MeasurementMessage> getTagsList() {
        return this.tags_;
    }

    public final int getTagsCount() {
        return this.tags_.size();
    }

    public final MeasurementMessage getTags(int index) {
        return this.tags_.get(index);
    }

    private static void ensureTagsMutable(Batch message) {
        // Same swap as ensureItemsMutable, for tags_.
        ProtoList<MeasurementMessage> list = message.tags_;
        if (!list.isModifiable()) {
            message.tags_ = AbstractMessage3.growList(list);
        }
    }

    public static void addTags(Batch message, MeasurementMessage value) {
        // tags_ has only single-element adds; addAllTags below writes experimentIds_ instead.
        value.getClass();
        ensureTagsMutable(message);
        message.tags_.add(value);
    }

    public static void setTags(Batch message, int index, MeasurementMessage value) {
        value.getClass();
        ensureTagsMutable(message);
        message.tags_.set(index, value);
    }

    public static void removeTags(Batch message, int index) {
        ensureTagsMutable(message);
        message.tags_.remove(index);
    }

    public static void clearTags(Batch message) {
        // Like clearItems, reassigns the shared empty list.
        message.tags_ = (ProtoList<MeasurementMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<EventItem> getEventItemsList() {
        return this.eventItems_;
    }

    public final int getEventItemsCount() {
        return this.eventItems_.size();
    }

    public final EventItem getEventItems(int index) {
        return this.eventItems_.get(index);
    }

    private static void ensureEventItemsMutable(Batch message) {
        // Same swap as ensureItemsMutable, for eventItems_.
        ProtoList<EventItem> list = message.eventItems_;
        if (!list.isModifiable()) {
            message.eventItems_ = AbstractMessage3.growList(list);
        }
    }

    public static void addEventItems(Batch message, EventItem value) {
        // Null is rejected before the list is swapped or changed.
        value.getClass();
        ensureEventItemsMutable(message);
        message.eventItems_.add(value);
    }

    public static void addAllEventItems(Batch message, Iterable<? extends EventItem> values) {
        ensureEventItemsMutable(message);
        // Bulk counterpart of addEventItems, without the per-call null check on values.
        AbstractMessage2.addAll(values, message.eventItems_);
    }

    public static void setEventItems(Batch message, int index, EventItem value) {
        value.getClass();
        ensureEventItemsMutable(message);
        message.eventItems_.set(index, value);
    }

    public static void removeEventItems(Batch message, int index) {
        ensureEventItemsMutable(message);
        message.eventItems_.remove(index);
    }

    public static void clearEventItems(Batch message) {
        // Reassigns the shared empty list, like the other clear methods.
        message.eventItems_ = (ProtoList<EventItem>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<Integer> getExperimentIdsList() {
        return this.experimentIds_;
    }

    public final int getExperimentIdsCount() {
        return this.experimentIds_.size();
    }

    public final Integer getExperimentIds(int index) {
        return this.experimentIds_.get(index);
    }

    private static void ensureExperimentIdsMutable(Batch message) {
        // Same swap as ensureItemsMutable, for experimentIds_.
        ProtoList<Integer> list = message.experimentIds_;
        if (!list.isModifiable()) {
            message.experimentIds_ = AbstractMessage3.growList(list);
        }
    }

    public static void addExperimentIds(Batch message, Integer value) {
        // value.getClass() rejects a null Integer before the list is touched.
        value.getClass();
        ensureExperimentIdsMutable(message);
        message.experimentIds_.add(value);
    }

    public static void addAllExperimentIds(Batch message, Iterable<? extends Integer> values) {
        // Also reached through addAllTags near the end of the class.
        ensureExperimentIdsMutable(message);
        AbstractMessage2.addAll(values, message.experimentIds_);
    }

    public static void setExperimentIds(Batch message, int index, Integer value) {
        value.getClass();
        ensureExperimentIdsMutable(message);
        message.experimentIds_.set(index, value);
    }

    public static void removeExperimentIds(Batch message, int index) {
        ensureExperimentIdsMutable(message);
        message.experimentIds_.remove(index);
    }

    public static void clearExperimentIds(Batch message) {
        // Resets to the shared empty list, like clearItems.
        message.experimentIds_ = (ProtoList<Integer>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method minus one picks the case: 1 gives byte 1, 3 schema info, 4 a new Batch, 5 a new
        // MessageBuilder, 6 DEFAULT_INSTANCE; 2 and all others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The three class objects match the element types of items_, tags_ and
                // eventItems_, placed among the decoded strings.
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Event.class, Strings.decode(""), MeasurementMessage.class, Strings.decode(""), EventItem.class, Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new Batch();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        Batch defaultInstance = new Batch();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before registration, so the registered object is the one
        // getDefaultInstance returns.
        AbstractMessage3.registerDefaultInstance(Batch.class, defaultInstance);
    }

    public static final int FIELD_NUMBER = 2;

    public static void addItem(Batch message, Event value) {
        // Forwards to addItems, so the same null check and list swap apply.
        addItems(message, value);
    }

    public static void setItem(Batch message, int index, Event value) {
        // Forwards to setItems; index must already exist.
        setItems(message, index, value);
    }

    public static void removeItem(Batch message, int index) {
        // Forwards to removeItems, shifting later elements down.
        removeItems(message, index);
    }

    public static void removeAllItems(Batch message) {
        // Forwards to clearItems, which reassigns the shared empty list rather than emptying the
        // current one.
        clearItems(message);
    }

    public static void addTag(Batch message, MeasurementMessage value) {
        // Forwards to addTags, with its null check.
        addTags(message, value);
    }

    public static void setTag(Batch message, int index, MeasurementMessage value) {
        // Forwards to setTags; index must name an existing tag.
        setTags(message, index, value);
    }

    // The experiment ids are the bundle's integer tags.
    public static void addAllTags(Batch message, Iterable<? extends Integer> values) {
        // Writes experimentIds_, not tags_, so getTag and getTagsCount do not see these values.
        addAllExperimentIds(message, values);
    }

    public final Event getItem(int index) {
        // Same as getItems(index).
        return getItems(index);
    }

    public final MeasurementMessage getTag(int index) {
        // Same as getTags(index); reads tags_, not experimentIds_.
        return getTags(index);
    }
}
