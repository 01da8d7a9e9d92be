/*
 * List view of one key's values inside a MapBasedMultimap. It delegates to a backing list while
 * keeping the multimap's total size and key entry in step. Every method except addAll first calls
 * refreshIfEmpty. Inserts that turn an empty list non-empty call addToMap, and remove calls
 * removeIfEmpty. subList wraps the backing sublist in another view whose ancestor is the outermost
 * wrapper, choosing the RandomAccess variant when the sublist supports it.
 */
package app.ads;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubordinateList extends WrappedCollection implements List
{
    public final MapBasedMultimap root;
    
    public SubordinateList(final MapBasedMultimap root, final Object o, final List list, final WrappedCollection ancestor) {
        super(root, o, list, ancestor);
        this.root = root;
    }
    
    public final void add(final int index, final Object o) {
        this.refreshIfEmpty();
        // Emptiness is read before the insert, because only the change from empty to non-empty
        // needs addToMap.
        final boolean empty = this.delegate.isEmpty();
        ((List)this.delegate).add(index, o);
        // Exactly one element was added, so the multimap total rises by one.
        MapBasedMultimap.incrementTotalSize(this.root);
        if (empty) {
            this.addToMap();
        }
    }
    
    public final boolean addAll(final int n, final Collection collection) {
        // Empty input returns false early, before any size bookkeeping or map registration.
        if (collection.isEmpty()) {
            return false;
        }
        final int size = this.size();
        final boolean addAll = ((List)this.delegate).addAll(n, collection);
        boolean b;
        if (b = addAll) {
            // The growth is the size after minus the size before; for example, 2 before and 5
            // after adds 3 to the total.
            MapBasedMultimap.addToTotalSize(this.root, this.delegate.size() - size);
            // A size of 0 beforehand means this key's list has just become non-empty, so it is
            // registered through addToMap.
            if (size == 0) {
                this.addToMap();
                b = addAll;
            }
        }
        return b;
    }
    
    public final Object get(final int n) {
        this.refreshIfEmpty();
        return ((List)this.delegate).get(n);
    }
    
    public final int indexOf(final Object o) {
        this.refreshIfEmpty();
        return ((List)this.delegate).indexOf(o);
    }
    
    public final int lastIndexOf(final Object o) {
        this.refreshIfEmpty();
        return ((List)this.delegate).lastIndexOf(o);
    }
    
    public final ListIterator listIterator() {
        this.refreshIfEmpty();
        return new WrappedListIterator(this);
    }
    
    public final Object remove(final int n) {
        this.refreshIfEmpty();
        final Object remove = ((List)this.delegate).remove(n);
        // The total is decremented before removeIfEmpty runs, so the count is already current when
        // the emptied list is handled.
        MapBasedMultimap.decrementTotalSize(this.root);
        this.removeIfEmpty();
        return remove;
    }
    
    public final Object set(final int n, final Object o) {
        this.refreshIfEmpty();
        // set replaces an element in place, so neither the total size nor the key's map entry
        // changes.
        return ((List)this.delegate).set(n, o);
    }
    
    public final List subList(final int n, final int n2) {
        this.refreshIfEmpty();
        final MapBasedMultimap root = this.root;
        final Object key = this.key;
        final List list = ((List)this.delegate).subList(n, n2);
        WrappedCollection ancestor;
        // Nested sublists all point to the top-level wrapper as ancestor instead of chaining
        // through each other.
        if ((ancestor = this.ancestor) == null) {
            ancestor = this;
        }
        // The RandomAccess check keeps that marker on the returned view when the backing sublist
        // has it.
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(root, key, list, ancestor);
        }
        return new SubordinateList(root, key, list, ancestor);
    }
    
    public final ListIterator listIterator(final int n) {
        this.refreshIfEmpty();
        return new WrappedListIterator(this, n);
    }
}
