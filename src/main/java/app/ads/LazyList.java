package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list filled from its source only as far as it is iterated (see {@link LazyListIterator}). */
public final class LazyList implements Iterable {
    public final List items = new ArrayList();
    public final Iterator source;

    public LazyList(Iterator source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new LazyListIterator(this);
    }
}
