package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;

// The keys of a map-based multimap; removing one drops all its values.
public final class MultimapKeySet extends AbstractSet {
    public final MapBasedMultimap multimap;

    public MultimapKeySet(MapBasedMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.multimap.map.entrySet().iterator());
    }

    @Override
    public final int size() {
        return this.multimap.map.size();
    }
}
