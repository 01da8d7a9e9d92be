package app.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list of a report's parts; equal to any list of equal items. */
public final class Entries<E> extends AbstractList<E> {
    public final List<E> items;

    public Entries(List<E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
