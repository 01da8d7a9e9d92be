package app.ads;

import java.util.List;
import java.util.RandomAccess;

// A live view of a key's values that are a random-access list.
public final class RandomAccessWrappedList extends SubordinateList implements RandomAccess {
    public RandomAccessWrappedList(MapBasedMultimap root, Object key, List list, WrappedCollection ancestor) {
        super(root, key, list, ancestor);
    }
}
