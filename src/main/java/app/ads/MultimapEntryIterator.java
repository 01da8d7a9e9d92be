/*
 * Iterates a multimap's per-key entries, handing each out wrapped by the owning view, and
 * remembers the current key's value collection so remove() can drop the key and keep the
 * multimap's total count in step.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;

public final class MultimapEntryIterator implements Iterator {

    public Collection currentValues;

    public final AsMapView owner;

    public final Iterator<Map.Entry> entryIterator;

    public MultimapEntryIterator(AsMapView asMapView) {
        this.owner = asMapView;
        this.entryIterator = asMapView.submap.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry next = this.entryIterator.next();
        this.currentValues = (Collection) next.getValue();
        return this.owner.wrapEntry(next);
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Valid once after each next(); the reset to null below makes a second call fail this
        // check.
        Preconditions.checkState(this.currentValues != null, StringDecoder.decode(""));
        this.entryIterator.remove();
        // The size is read before clearing, so the total drops by the number of values removed.
        MapBasedMultimap.reduceSize(this.owner.multimap, this.currentValues.size());
        this.currentValues.clear();
        this.currentValues = null;
    }
}
