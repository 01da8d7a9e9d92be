/*
 * A builder for Batch messages. Each mutator first checks isBuilt; if it is set, copyOnWrite runs
 * and the flag is cleared, and only then does a static Batch method change this.instance, after
 * which the builder is returned for chaining. Getters read this.instance directly and never
 * trigger copyOnWrite. Methods that take a ListBuilder or PropertyBuilder call its build() at the
 * moment of the call and pass that result on.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * Both constructors start from Batch.getDefaultInstance(), so a new builder holds Batch's default
 * values until the first mutator runs.
 */
public final class MessageBuilder extends BuilderBase<Batch, MessageBuilder> {
    public MessageBuilder() {
        super(Batch.getDefaultInstance());
    }

    public final MessageBuilder addAllEventItems(Iterable<? extends EventItem> iterable) {
        // The check must come before the Batch call; if it came after, the first change following
        // a build would reach instance before copyOnWrite ran.
        if (this.isBuilt) {
            copyOnWrite();
            // Clearing the flag limits copyOnWrite to the first mutator after a build: after a
            // build, setCount(3) followed by setTitle("a") calls copyOnWrite only inside setCount.
            this.isBuilt = false;
        }
        // Even an empty iterable still runs copyOnWrite when isBuilt is set, because the check
        // never looks at the input.
        Batch.addAllEventItems(this.instance, iterable);
        return this;
    }

    /**
     * Takes Event elements, the type that getItemsList and getItem return, while addAllEventItems
     * takes EventItem elements through a separate Batch method.
     */
    public final MessageBuilder addAllItems(Iterable<? extends Event> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.addAllItems(this.instance, iterable);
        return this;
    }

    /**
     * Takes boxed Integers; any unboxing or null handling happens inside Batch.addAllTags, not in
     * this builder.
     */
    public final MessageBuilder addAllTags(Iterable<? extends Integer> iterable) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.addAllTags(this.instance, iterable);
        return this;
    }

    /**
     * build() runs once per call, so adding the same ListBuilder twice passes two separate build()
     * results.
     */
    public final MessageBuilder addItem(ListBuilder listBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.addItem(this.instance, listBuilder.build());
        return this;
    }

    /**
     * Builds the PropertyBuilder and passes the result to Batch.addTag, the same method that
     * addTag uses for a ready MeasurementMessage.
     */
    public final MessageBuilder addLimitTag(PropertyBuilder limit) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.addTag(this.instance, limit.build());
        return this;
    }

    /**
     * Takes a MeasurementMessage that is already built, so no build() call happens here.
     */
    public final MessageBuilder addTag(MeasurementMessage measurementMessage) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.addTag(this.instance, measurementMessage);
        return this;
    }

    /**
     * Each clear method resets one field through Batch; clearing a field that is already clear
     * still goes through the isBuilt check and may call copyOnWrite.
     */
    public final MessageBuilder clearDescription() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearDescription(this.instance);
        return this;
    }

    public final MessageBuilder clearEnabled() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearEnabled(this.instance);
        return this;
    }

    /**
     * clearEventItems, clearItems, clearTags and removeAllItems each call their own Batch method;
     * this builder adds nothing to them beyond the isBuilt check.
     */
    public final MessageBuilder clearEventItems() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearEventItems(this.instance);
        return this;
    }

    public final MessageBuilder clearFlags() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearFlags(this.instance);
        return this;
    }

    public final MessageBuilder clearItems() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch batch = this.instance;
        text.Strings.decode("");
        Batch.clearItems(batch);
        return this;
    }

    public final MessageBuilder clearKey() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearKey(this.instance);
        return this;
    }

    public final MessageBuilder clearOwner() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearOwner(this.instance);
        return this;
    }

    public final MessageBuilder clearPeriod() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearPeriod(this.instance);
        return this;
    }

    public final MessageBuilder clearStartTime() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch batch = this.instance;
        int fieldNumber = Batch.FIELD_NUMBER;
        throw null;
    }

    public final MessageBuilder clearSubtitle() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearSubtitle(this.instance);
        return this;
    }

    public final MessageBuilder clearTags() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearTags(this.instance);
        return this;
    }

    public final MessageBuilder clearTitle() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearTitle(this.instance);
        return this;
    }

    public final MessageBuilder clearVersion() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.clearVersion(this.instance);
        return this;
    }

    public final MessageBuilder removeAllItems() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.removeAllItems(this.instance);
        return this;
    }

    /**
     * index is passed on unchanged; this builder does no bounds check, so any reaction to an
     * out-of-range index comes from Batch.removeItem.
     */
    public final MessageBuilder removeItem(int index) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.removeItem(this.instance, index);
        return this;
    }

    /**
     * Numeric setters pass the value through without range checks, so zero or negative values
     * reach Batch unchanged.
     */
    public final MessageBuilder setCapacity(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setCapacity(this.instance, value);
        return this;
    }

    public final MessageBuilder setCount(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setCount(this.instance, value);
        return this;
    }

    /**
     * The setters for times and durations all take long values and leave any validation to Batch.
     */
    public final MessageBuilder setDeadline(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setDeadline(this.instance, value);
        return this;
    }

    /**
     * String setters do no null or empty check of their own; str reaches Batch exactly as
     * received.
     */
    public final MessageBuilder setDescription(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setDescription(this.instance, str);
        return this;
    }

    public final MessageBuilder setDurationMillis(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setDurationMillis(this.instance, value);
        return this;
    }

    public final MessageBuilder setElapsed(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setElapsed(this.instance, value);
        return this;
    }

    /**
     * setEnabled(false) goes through Batch.setEnabled, which is a separate method from the one
     * clearEnabled calls.
     */
    public final MessageBuilder setEnabled(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setEnabled(this.instance, value);
        return this;
    }

    public final MessageBuilder setEndTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setEndTime(this.instance, value);
        return this;
    }

    public final MessageBuilder setHost(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setHost(this.instance, str);
        return this;
    }

    public final MessageBuilder setInterval(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setInterval(this.instance, value);
        return this;
    }

    /**
     * The order is copyOnWrite, then listBuilder.build(), then Batch.setItem, so build() runs
     * before Batch ever sees index, whatever its value.
     */
    public final MessageBuilder setItem(int index, ListBuilder listBuilder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setItem(this.instance, index, listBuilder.build());
        return this;
    }

    public final MessageBuilder setKey(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setKey(this.instance, str);
        return this;
    }

    public final MessageBuilder setLabel(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setLabel(this.instance, str);
        return this;
    }

    public final MessageBuilder setMeta(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setMeta(this.instance, str);
        return this;
    }

    public final MessageBuilder setName(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setName(this.instance, str);
        return this;
    }

    public final MessageBuilder setNote(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setNote(this.instance, str);
        return this;
    }

    public final MessageBuilder setOffset(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setOffset(this.instance, value);
        return this;
    }

    public final MessageBuilder setOwner(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setOwner(this.instance, str);
        return this;
    }

    public final MessageBuilder setPeriod(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setPeriod(this.instance, value);
        return this;
    }

    /**
     * setPinned(false) is forwarded exactly like true; it is not turned into a clear.
     */
    public final MessageBuilder setPinned(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setPinned(this.instance, value);
        return this;
    }

    /**
     * The int setters accept the full int range here, from -2147483648 to 2147483647; any narrower
     * range must be enforced inside Batch.
     */
    public final MessageBuilder setPriority(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setPriority(this.instance, value);
        return this;
    }

    public final MessageBuilder setRegion(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setRegion(this.instance, str);
        return this;
    }

    public final MessageBuilder setRetention(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setRetention(this.instance, value);
        return this;
    }

    public final MessageBuilder setSampleRate(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setSampleRate(this.instance, value);
        return this;
    }

    public final MessageBuilder setSeverity(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setSeverity(this.instance, value);
        return this;
    }

    public final MessageBuilder setSizeBytes(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setSizeBytes(this.instance, value);
        return this;
    }

    public final MessageBuilder setSource(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setSource(this.instance, str);
        return this;
    }

    public final MessageBuilder setStartTime(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setStartTime(this.instance, value);
        return this;
    }

    public final MessageBuilder setSubtitle(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setSubtitle(this.instance, str);
        return this;
    }

    /**
     * Like setItem, but takes a finished MeasurementMessage; index is forwarded without checks.
     */
    public final MessageBuilder setTag(int index, MeasurementMessage measurementMessage) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setTag(this.instance, index, measurementMessage);
        return this;
    }

    public final MessageBuilder setTimestamp(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setTimestamp(this.instance, value);
        return this;
    }

    public final MessageBuilder setTitle(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setTitle(this.instance, str);
        return this;
    }

    public final MessageBuilder setType(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setType(this.instance, str);
        return this;
    }

    public final MessageBuilder setVersion(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Batch.setVersion(this.instance, str);
        return this;
    }

    /**
     * index is forwarded unchecked to instance.getItem.
     */
    public final Event getItem(int index) {
        return this.instance.getItem(index);
    }

    public final int getTagsCount() {
        return this.instance.getTagsCount();
    }

    /**
     * Returns the title now on instance, including one set after the last build.
     */
    public final String getTitle() {
        return this.instance.getTitle();
    }

    /**
     * index goes unchecked to instance.getTag; getTagsCount reports the count read from the same
     * instance.
     */
    public final MeasurementMessage getTag(int index) {
        return this.instance.getTag(index);
    }

    /**
     * A setStartTime call made earlier on this builder shows here at once, because both methods
     * work on the same instance.
     */
    public final long getStartTime() {
        return this.instance.getStartTime();
    }

    public final int getItemsCount() {
        return this.instance.getItemsCount();
    }

    public final long getEndTime() {
        return this.instance.getEndTime();
    }

    /**
     * Wraps the list in an unmodifiable view, so add, remove or set on the result throws
     * UnsupportedOperationException; changes must go through this builder's mutators.
     */
    public final List<Event> getItemsList() {
        return Collections.unmodifiableList(((Batch) this.instance).getItemsList());
    }

    public final String getLabel() {
        return this.instance.getLabel();
    }

    public final String getSubtitle() {
        return this.instance.getSubtitle();
    }

    /**
     * Applies the same read-only wrapping as getItemsList, here to the tag messages.
     */
    public final List<MeasurementMessage> getTagsList() {
        return Collections.unmodifiableList(((Batch) this.instance).getTagsList());
    }

    /**
     * Ignores its argument and starts from the same default instance as the no-argument
     * constructor.
     */
    public MessageBuilder(Object unused) {
        super(Batch.getDefaultInstance());
    }
}
