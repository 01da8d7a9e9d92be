/*
 * Iterates a multimap's keys by walking its map-entry iterator and remembers the last entry so
 * remove() can drop a whole key.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;

public final class KeyIterator implements Iterator {
    public final Iterator delegate;
    public final MultimapKeySet owner;
    public Map.Entry lastEntry;

    public KeyIterator(MultimapKeySet owner, Iterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.lastEntry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        Preconditions.checkState(this.lastEntry != null, StringDecoder.decode(""));
        // Removing a key drops all its values: the collection size is read before clear(), so a
        // key with 3 values lowers the multimap's count by 3; clearing first would subtract 0.
        Collection collection = (Collection) this.lastEntry.getValue();
        this.delegate.remove();
        MapBasedMultimap.reduceSize(this.owner.multimap, collection.size());
        collection.clear();
        // Resetting lastEntry makes a second remove() without next() fail the state check.
        this.lastEntry = null;
    }
}
