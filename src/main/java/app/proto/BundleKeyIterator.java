/*
 * Walks the wrapped bundle's key set, passing hasNext and next straight through. It refuses
 * removal, so iterating can't change the bundle.
 */
package app.proto;

import app.measurement2.ParcelableBundle;
import java.util.Iterator;

// Iterates over the keys of an event's parameters.
public final class BundleKeyIterator implements Iterator<String> {
    public final Iterator<String> keys;

    public BundleKeyIterator(ParcelableBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final String next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
