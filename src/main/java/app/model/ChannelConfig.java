/*
 * Immutable value type for a channel that holds a name, an optional description, a collection of
 * scored entries, an optional parent channel and a priority, and exposes them through the Channel
 * getters it overrides. Equality and hashing are value-based and read the other object only
 * through those getters, so an instance can equal any other Channel implementation that holds the
 * same values. The nested builder collects fields in mutable public slots and hands them all to
 * the constructor in one step.
 */
package app.model;

import app.model.Report.Section.Part.Content.Details.Channel;
import app.model.Report.Section.Part.Content.Details.Ranked.Score;

public final class ChannelConfig extends Channel
{
    public final String name;
    public final String description;
    public final Entries<Score> items;
    /**
     * Null stands for a channel with no parent; equals and hashCode both give null its own case
     * rather than dereferencing it.
     */
    public final Channel parent;
    public final int priority;

    public ChannelConfig(String name, String description, Entries<Score> items, Channel parent,
                         int priority)
    {
        this.name = name;
        this.description = description;
        this.items = items;
        this.parent = parent;
        this.priority = priority;
    }

    @Override
    public Channel getParent()
    {
        return this.parent;
    }

    @Override
    public Entries<Score> getItems()
    {
        return this.items;
    }

    @Override
    public int getPriority()
    {
        return this.priority;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Channel) {
            Channel that = (Channel) o;
            // name and items are dereferenced directly here, so they must be non-null; description
            // and parent are compared with null checks first. Comparing parents calls
            // parent.equals, so the comparison walks up the whole parent chain of both channels.
            return this.name.equals(that.getName()) && (this.description == null ?
                that.getDescription() == null : this.description.equals(that.getDescription())) &&
                this.items.equals(that.getItems()) && (this.parent == null ?
                    that.getParent() == null : this.parent.equals(that.getParent())) && this.priority == that.getPriority();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash; int overflow simply wraps. A null description or parent contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.description == null ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= this.items.hashCode();
        h *= 1000003;
        h ^= this.parent == null ? 0 : this.parent.hashCode();
        h *= 1000003;
        h ^= this.priority;
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.name).append("");
        sb.append(this.description).append("");
        sb.append(this.items).append("");
        sb.append(this.parent).append("");
        sb.append(this.priority).append("");
        return sb.toString();
    }

    public static final class ChannelConfigBuilder extends Builder
    {
        public String name;
        public String description;
        public Entries<Score> items;
        public Channel parent;
        /**
         * Boxed so that an unset value stays null; build unboxes it into the int constructor
         * parameter, so calling build while priority is null throws NullPointerException.
         */
        public Integer priority;

        public Channel build()
        {
            String missing = "";
            if (this.name == null) {
                missing += "";
            }
            if (this.items == null) {
                missing += "";
            }
            if (this.priority == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new ChannelConfig(this.name, this.description, this.items, this.parent,
                this.priority);
        }
    }
}
