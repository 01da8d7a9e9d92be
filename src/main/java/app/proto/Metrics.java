/*
 * Defines a message of four repeated fields, two lists of longs, a list of CounterMessage and a
 * list of IntLongsPair, each with the same set of static accessors and mutators. The nested
 * Builder exposes only the add operations, each calling the matching static method on its
 * instance. The static block builds and registers the default instance that getDefaultInstance,
 * newBuilder and the Builder constructor use. The four lists are independent; no mutator touches
 * more than one of them.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// Filter results: bit sets of matched filters, event counts and the timestamps of sequence filters.
public final class Metrics extends AbstractMessage3<Metrics, Metrics.Builder> implements MessageMarker {
    private static final Metrics DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * All four list fields begin at the shared ProtoArrayList.EMPTY_LIST and are swapped by their
     * ensure method when it reports them not modifiable.
     */
    private ProtoList<Long> currentResults_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<Long> previousResults_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<CounterMessage> eventCounts_ = (ProtoList<CounterMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<IntLongsPair> timestampLists_ = (ProtoList<IntLongsPair>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static Metrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metrics.Builder newBuilder() {
        return (Metrics.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the stored list itself, not a copy, so callers see in-place changes until an ensure
     * or clear step swaps the field.
     */
    public final List<Long> getCurrentResultsList() {
        return this.currentResults_;
    }

    public final int getCurrentResultsCount() {
        return this.currentResults_.size();
    }

    public final Long getCurrentResults(int index) {
        return this.currentResults_.get(index);
    }

    /**
     * Must run before each write to currentResults_: if isModifiable reports false, the field is
     * replaced by the list growList builds from the current one, and only then is it changed.
     */
    private static void ensureCurrentResultsMutable(Metrics message) {
        ProtoList<Long> list = message.currentResults_;
        if (!list.isModifiable()) {
            message.currentResults_ = AbstractMessage3.growList(list);
        }
    }

    /**
     * Null values fail with a NullPointerException from getClass before the list is made
     * modifiable.
     */
    public static void addCurrentResults(Metrics message, Long value) {
        value.getClass();
        ensureCurrentResultsMutable(message);
        message.currentResults_.add(value);
    }

    /**
     * Makes the list modifiable and then hands values to AbstractMessage2.addAll to append them.
     */
    public static void addAllCurrentResults(Metrics message, Iterable<? extends Long> values) {
        ensureCurrentResultsMutable(message);
        AbstractMessage2.addAll(values, message.currentResults_);
    }

    public static void setCurrentResults(Metrics message, int index, Long value) {
        value.getClass();
        ensureCurrentResultsMutable(message);
        message.currentResults_.set(index, value);
    }

    public static void removeCurrentResults(Metrics message, int index) {
        ensureCurrentResultsMutable(message);
        message.currentResults_.remove(index);
    }

    /**
     * Resets to the shared empty list rather than emptying in place; a list got earlier from
     * getCurrentResultsList keeps its elements.
     */
    public static void clearCurrentResults(Metrics message) {
        message.currentResults_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<Long> getPreviousResultsList() {
        return this.previousResults_;
    }

    public final int getPreviousResultsCount() {
        return this.previousResults_.size();
    }

    public final Long getPreviousResults(int index) {
        return this.previousResults_.get(index);
    }

    /**
     * Same check as for currentResults_, applied to previousResults_; each list has its own ensure
     * method so one field's state never affects another.
     */
    private static void ensurePreviousResultsMutable(Metrics message) {
        ProtoList<Long> list = message.previousResults_;
        if (!list.isModifiable()) {
            message.previousResults_ = AbstractMessage3.growList(list);
        }
    }

    public static void addPreviousResults(Metrics message, Long value) {
        value.getClass();
        ensurePreviousResultsMutable(message);
        message.previousResults_.add(value);
    }

    public static void addAllPreviousResults(Metrics message, Iterable<? extends Long> values) {
        ensurePreviousResultsMutable(message);
        AbstractMessage2.addAll(values, message.previousResults_);
    }

    public static void setPreviousResults(Metrics message, int index, Long value) {
        value.getClass();
        ensurePreviousResultsMutable(message);
        message.previousResults_.set(index, value);
    }

    public static void removePreviousResults(Metrics message, int index) {
        ensurePreviousResultsMutable(message);
        message.previousResults_.remove(index);
    }

    public static void clearPreviousResults(Metrics message) {
        message.previousResults_ = (ProtoList<Long>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<CounterMessage> getEventCountsList() {
        return this.eventCounts_;
    }

    public final int getEventCountsCount() {
        return this.eventCounts_.size();
    }

    public final CounterMessage getEventCounts(int index) {
        return this.eventCounts_.get(index);
    }

    /**
     * Guards eventCounts_ the same way; the elements are CounterMessage messages rather than
     * longs.
     */
    private static void ensureEventCountsMutable(Metrics message) {
        ProtoList<CounterMessage> list = message.eventCounts_;
        if (!list.isModifiable()) {
            message.eventCounts_ = AbstractMessage3.growList(list);
        }
    }

    /**
     * Rejects null with getClass, then appends the message to the end of eventCounts_.
     */
    public static void addEventCounts(Metrics message, CounterMessage value) {
        value.getClass();
        ensureEventCountsMutable(message);
        message.eventCounts_.add(value);
    }

    public static void addAllEventCounts(Metrics message, Iterable<? extends CounterMessage> values) {
        ensureEventCountsMutable(message);
        AbstractMessage2.addAll(values, message.eventCounts_);
    }

    /**
     * Overwrites the element at index in eventCounts_ after the null check and the modifiability
     * step.
     */
    public static void setEventCounts(Metrics message, int index, CounterMessage value) {
        value.getClass();
        ensureEventCountsMutable(message);
        message.eventCounts_.set(index, value);
    }

    public static void removeEventCounts(Metrics message, int index) {
        ensureEventCountsMutable(message);
        message.eventCounts_.remove(index);
    }

    public static void clearEventCounts(Metrics message) {
        message.eventCounts_ = (ProtoList<CounterMessage>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final List<IntLongsPair> getTimestampListsList() {
        return this.timestampLists_;
    }

    public final int getTimestampListsCount() {
        return this.timestampLists_.size();
    }

    public final IntLongsPair getTimestampLists(int index) {
        return this.timestampLists_.get(index);
    }

    /**
     * Guards timestampLists_, whose elements are IntLongsPair messages.
     */
    private static void ensureTimestampListsMutable(Metrics message) {
        ProtoList<IntLongsPair> list = message.timestampLists_;
        if (!list.isModifiable()) {
            message.timestampLists_ = AbstractMessage3.growList(list);
        }
    }

    public static void addTimestampLists(Metrics message, IntLongsPair value) {
        value.getClass();
        ensureTimestampListsMutable(message);
        message.timestampLists_.add(value);
    }

    public static void addAllTimestampLists(Metrics message, Iterable<? extends IntLongsPair> values) {
        ensureTimestampListsMutable(message);
        AbstractMessage2.addAll(values, message.timestampLists_);
    }

    public static void setTimestampLists(Metrics message, int index, IntLongsPair value) {
        value.getClass();
        ensureTimestampListsMutable(message);
        message.timestampLists_.set(index, value);
    }

    public static void removeTimestampLists(Metrics message, int index) {
        ensureTimestampListsMutable(message);
        message.timestampLists_.remove(index);
    }

    /**
     * Drops all IntLongsPair entries by pointing back at the shared empty list.
     */
    public static void clearTimestampLists(Metrics message) {
        message.timestampLists_ = (ProtoList<IntLongsPair>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatch on method minus one: method 3 gives case 2, a RawMessageInfo over
        // DEFAULT_INSTANCE whose objects include CounterMessage.class and IntLongsPair.class, the
        // element classes of the two message lists; method 5 gives a new Builder; values outside 1
        // to 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), CounterMessage.class, Strings.decode(""), IntLongsPair.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new Metrics();
            case 4:
                return new Metrics.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs at class load, before any static method can read DEFAULT_INSTANCE, and registers it
        // with AbstractMessage3 under Metrics.class.
        Metrics defaultInstance = new Metrics();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(Metrics.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<Metrics, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Each Builder add first calls copyOnWrite and clears isBuilt when the builder was marked
         * built, then delegates to the static add on its instance.
         */
        public final Builder addCurrentResults(Long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            Metrics.addCurrentResults(this.instance, value);
            return this;
        }

        public final Builder addPreviousResults(Long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            Metrics.addPreviousResults(this.instance, value);
            return this;
        }

        /**
         * Passes the CounterMessage on unchanged; a null value fails in Metrics.addEventCounts.
         */
        public final Builder addEventCounts(CounterMessage value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            Metrics.addEventCounts(this.instance, value);
            return this;
        }

        public final Builder addTimestampLists(IntLongsPair value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            Metrics.addTimestampLists(this.instance, value);
            return this;
        }
    }

    /**
     * Replaces the whole list: clearing first means the new contents never mix with the old, and
     * addAll then runs its usual modifiability step. For example, old [1, 2] with values [7]
     * leaves [7].
     */
    public static void setCurrentResults(Metrics message, Iterable<? extends Long> values) {
        clearCurrentResults(message);
        addAllCurrentResults(message, values);
    }

    public static void setPreviousResults(Metrics message, Iterable<? extends Long> values) {
        clearPreviousResults(message);
        addAllPreviousResults(message, values);
    }

    public static void setEventCounts(Metrics message, Iterable<? extends CounterMessage> values) {
        clearEventCounts(message);
        addAllEventCounts(message, values);
    }

    /**
     * Same clear-then-add order for timestampLists_; reversing it would drop the new entries along
     * with the old.
     */
    public static void setTimestampLists(Metrics message, Iterable<? extends IntLongsPair> values) {
        clearTimestampLists(message);
        addAllTimestampLists(message, values);
    }
}
