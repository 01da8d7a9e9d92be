/*
 * Walks a SortedArrayMap's entries in two phases: first the entryList by index, then the
 * overflowMap through an entry-set iterator made on first use. index holds the last list position
 * returned, and canRemove allows one remove after each next.
 */
package app.ads;

import app.text.Strings;
import java.util.Iterator;
import java.util.Map;

public final class FieldIterator implements Iterator {

    public int index;
    public boolean canRemove;
    public Iterator<Map.Entry> entryIterator;
    public final SortedArrayMap owner;

    public FieldIterator(SortedArrayMap sortedEntryMap) {
        this.owner = sortedEntryMap;
        // Starts at -1 so the first next pre-increments to 0.
        this.index = -1;
    }

    public final Iterator<Map.Entry> getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.owner.overflowMap.entrySet()
                    .iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        // Array entries come first, then the overflow map
        return (this.index + 1 < this.owner.entryList.size()) ||
                (!this.owner.overflowMap.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        // Once index reaches the list size, this and later calls read from the overflow iterator,
        // while index keeps growing.
        return (++this.index < this.owner.entryList.size()) ? (Map.Entry) this.owner.entryList.get(this.index) : getEntryIterator().next();
    }

    @Override
    public final void remove() {
        // Removing twice without a next between, or before any next, throws IllegalStateException.
        if (!this.canRemove) {
            throw new IllegalStateException(Strings.decode(""));
        }
        this.canRemove = false;
        SortedArrayMap sortedEntryMap = this.owner;
        int i = SortedArrayMap.VERSION;
        sortedEntryMap.checkMutable();
        if (this.index < this.owner.entryList.size()) {
            SortedArrayMap sortedEntryMap2 = this.owner;
            int i2 = this.index;
            // Stepping index back makes the next call read position i2 again. Example: after
            // returning entry 2, remove sets index to 1, so next reads 2.
            this.index = i2 - 1;
            sortedEntryMap2.removeArrayEntry(i2);
            return;
        }
        getEntryIterator().remove();
    }
}
