/*
 * Every call first brings the view in line with the multimap. A root view whose collection has
 * emptied takes the key's current collection from the map, and a child view checks its ancestor
 * instead. Each change keeps the multimap's total size in step and keeps the map free of empty
 * collections. The key is removed when its last value goes, and the collection is put back when
 * the first value comes. Iterators throw ConcurrentModificationException once the view's
 * collection has been replaced.
 */
package app.ads;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

// A live view of the values of one key of a map-based multimap. Once the key's collection is dropped from the
// map (it became empty) the view picks up a new one on its next read; a view of a part (ancestor set) follows its ancestor.
public class WrappedCollection extends AbstractCollection {
    public final MapBasedMultimap multimap;
    public final Object key;
    public Collection delegate;
    public final WrappedCollection ancestor;
    /**
     * The ancestor's collection as it was when this view was made, so a later change of collection
     * can be detected.
     */
    public final Collection ancestorDelegate;

    public WrappedCollection(MapBasedMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    public final void refreshIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.refreshIfEmpty();
            // A changed ancestor collection means this view belongs to an old collection, so the
            // call fails instead of showing stale values.
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            // Only an empty collection is looked up again, since another view may have stored a
            // new collection under the key while this one was out of the map.
            Collection current = (Collection) this.multimap.map.get(this.key);
            if (current != null) {
                this.delegate = current;
            }
        }
    }

    public final void removeIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            // The key is dropped once its collection is empty, so the map holds no empty
            // collections.
            this.multimap.map.remove(this.key);
        }
    }

    public final void addToMap() {
        if (this.ancestor != null) {
            this.ancestor.addToMap();
        } else {
            // The root's collection goes back under the key; a child passes the call up, so the
            // whole collection is stored.
            this.multimap.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }

    @Override
    public final boolean equals(Object object) {
        // Identity is answered before any refresh.
        if (object == this) {
            return true;
        }
        refreshIfEmpty();
        return this.delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return this.delegate.toString();
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        // The collection to iterate is fixed here; if refreshIfEmpty later swaps the delegate,
        // every call on the iterator throws.
        final Collection original = this.delegate;
        final Iterator it = original.iterator();
        return new Iterator() {
            private void validate() {
                refreshIfEmpty();
                if (delegate != original) {
                    throw new ConcurrentModificationException();
                }
            }

            @Override
            public boolean hasNext() {
                validate();
                return it.hasNext();
            }

            @Override
            public Object next() {
                validate();
                return it.next();
            }

            @Override
            public void remove() {
                // The removal goes through the backing iterator, then the total size drops by one
                // and an emptied key leaves the map.
                it.remove();
                MapBasedMultimap.decrementTotalSize(multimap);
                removeIfEmpty();
            }
        };
    }

    @Override
    public final boolean add(Object value) {
        refreshIfEmpty();
        // An empty collection may be out of the map, so the first value added puts it back.
        boolean wasEmpty = this.delegate.isEmpty();
        boolean changed = this.delegate.add(value);
        // A value the collection refuses, such as a duplicate in a set, changes no count and
        // touches no map entry.
        if (changed) {
            MapBasedMultimap.incrementTotalSize(this.multimap);
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean contains(Object o) {
        refreshIfEmpty();
        return this.delegate.contains(o);
    }

    @Override
    public final void clear() {
        // size refreshes first, and its count, say 3, is taken off the multimap total in one step.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        this.delegate.clear();
        MapBasedMultimap.reduceSize(this.multimap, oldSize);
        removeIfEmpty();
    }

    @Override
    public final boolean remove(Object o) {
        refreshIfEmpty();
        boolean changed = this.delegate.remove(o);
        // Only an actual removal changes the count and may drop the key.
        if (changed) {
            MapBasedMultimap.decrementTotalSize(this.multimap);
            removeIfEmpty();
        }
        return changed;
    }
}
