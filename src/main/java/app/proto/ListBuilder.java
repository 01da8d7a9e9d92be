/*
 * Builds Event messages. Getters read the message under construction. Every mutator first checks
 * isBuilt and, if it is set, calls copyOnWrite and clears the flag before changing any field.
 * Several methods are aliases that delegate to another member.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ListBuilder extends BuilderBase<Event, ListBuilder> {
    public ListBuilder() {
        super(Event.getDefaultInstance());
    }

    public final List<MessageProto> getItems() {
        // The returned list is a read-only view; changes go through the mutators.
        return Collections.unmodifiableList(this.instance.getItemsList());
    }

    public final int getItemCount() {
        return this.instance.getItemCount();
    }

    public final MessageProto getItem(int index) {
        return this.instance.getItem(index);
    }

    /**
     * Replaces the item at index through Event.setItem rather than inserting; setItem forwards
     * here.
     */
    public final ListBuilder addItem(int index, MessageProto value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setItem(this.instance, index, value);
        return this;
    }

    /**
     * Builds the given ParamBuilder once and appends that single message to the items.
     */
    public final ListBuilder addAllItems(ParamBuilder builder) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.addItem(this.instance, builder.build());
        return this;
    }

    public final ListBuilder removeItem(int index) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.removeItem(this.instance, index);
        return this;
    }

    public final String getName() {
        return this.instance.getName();
    }

    public final ListBuilder setName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setName(this.instance, value);
        return this;
    }

    public final long getSizeBytes() {
        return this.instance.getSizeBytes();
    }

    public final long getCount() {
        return this.instance.getCount();
    }

    // The event as built so far (its params are read from it).
    public final Event getParams() {
        return build();
    }

    public final List<MessageProto> getItemList() {
        return getItems();
    }

    public final ListBuilder setItem(int index, MessageProto value) {
        return addItem(index, value);
    }

    /**
     * Appends exactly one item per call, like addAllItems.
     */
    public final ListBuilder addParam(ParamBuilder builder) {
        return addAllItems(builder);
    }

    public final long getTimestamp() {
        return this.instance.getTimestamp();
    }

    public final ListBuilder setTimestamp(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setTimestamp(this.instance, value);
        return this;
    }

    /**
     * Starts from the default Event, like the no-argument constructor.
     */
    public ListBuilder(Object unused) {
        super(Event.getDefaultInstance());
    }
}
