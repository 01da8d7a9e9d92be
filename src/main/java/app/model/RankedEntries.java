/*
 * Immutable titled group of scored entries with a separate count, exposed through the Ranked
 * getters. Equality and hashing cover title, count and items and read the other object only
 * through its getters, so it equals any Ranked with the same values. The nested builder gathers
 * the three fields and passes them to the constructor.
 */
package app.model;

import app.model.Report.Section.Part.Content.Details.Ranked;
import app.model.Report.Section.Part.Content.Details.Ranked.Score;

public final class RankedEntries extends Ranked
{
    public final String title;
    /**
     * Stored as given: nothing here ties it to the number of items, so the two values can
     * disagree.
     */
    public final int count;
    public final Entries<Score> items;

    public RankedEntries(String title, int count, Entries<Score> items)
    {
        this.title = title;
        this.count = count;
        this.items = items;
    }

    @Override
    public Entries<Score> getItems()
    {
        return this.items;
    }

    @Override
    public int getCount()
    {
        return this.count;
    }

    @Override
    public String getTitle()
    {
        return this.title;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Ranked) {
            Ranked that = (Ranked) o;
            // title must be non-null. Because && short-circuits, the possibly costly items.equals
            // runs only after title and count already match.
            return this.title.equals(that.getTitle()) && this.count == that.getCount() && this.items.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.count;
        h *= 1000003;
        // items.hashCode is called directly, so items must be non-null for hashing as well as for
        // equals.
        h ^= this.items.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.title).append("");
        sb.append(this.count).append("");
        sb.append(this.items).append("");
        return sb.toString();
    }

    public static final class RankedEntriesBuilder extends Builder
    {
        public String title;
        /**
         * Unboxed into the int constructor parameter, so a null count makes build throw
         * NullPointerException.
         */
        public Integer count;
        public Entries<Score> items;

        public Ranked build()
        {
            String missing = "";
            if (this.title == null) {
                missing += "";
            }
            if (this.count == null) {
                missing += "";
            }
            if (this.items == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new RankedEntries(this.title, this.count, this.items);
        }
    }
}
