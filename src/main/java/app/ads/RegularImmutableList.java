/*
 * Immutable list view over part of a shared object array; it always reports itself as a partial
 * view.
 */
package app.ads;

import checks.IndexChecks;
import text.Strings;

public final class RegularImmutableList extends ImmutableList<Object>
{
    public RegularImmutableList(final Object[] array, final int offset, final int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }
    
    public final transient Object[] array;
    public final transient int length;
    public final transient int offset;
    
    @Override
    public final boolean isPartialView() {
        return true;
    }
    
    @Override
    public final int size() {
        return this.length;
    }
    
    @Override
    public final Object get(final int n) {
        IndexChecks.checkElementIndex(n, this.length, Strings.get(""));
        // Elements sit at every second slot starting at offset, so index n reads array[offset +
        // 2n]; for example, offset 1 and n 2 read slot 5.
        return this.array[n + n + this.offset];
    }
}
