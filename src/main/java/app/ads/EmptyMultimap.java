/*
 * Multimap with no keys, built on the empty RegularImmutableMap with 0 as the second constructor
 * argument; INSTANCE is the shared copy.
 */
package app.ads;

// The immutable multimap without keys.
public final class EmptyMultimap extends FrozenMultimap<Object, Object> {
    public static final EmptyMultimap INSTANCE = new EmptyMultimap();

    public EmptyMultimap() {
        super((ImmutableMap) RegularImmutableMap.EMPTY, 0);
    }
}
