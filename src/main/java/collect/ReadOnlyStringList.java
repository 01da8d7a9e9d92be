package collect;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.ads.ListIteratorWrapper;

/**
 * A read-only view of a list of strings: reads go to the list it wraps, changes are refused.
 */
public final class ReadOnlyStringList extends AbstractList<String> implements RandomAccess {
    public final List<String> delegate;

    public ReadOnlyStringList(List<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new ListIteratorWrapper(this, index);
    }
}
