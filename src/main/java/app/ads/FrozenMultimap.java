package app.ads;

// An immutable multimap: each key's values as an immutable list, and the number of values.
public class FrozenMultimap<K, V> {
    public final transient ImmutableMap<K, ImmutableList<V>> map;
    public final transient int size;

    public FrozenMultimap(ImmutableMap<K, ImmutableList<V>> map, int size) {
        this.map = map;
        this.size = size;
    }
}
