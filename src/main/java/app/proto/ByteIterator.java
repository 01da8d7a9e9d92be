/*
 * Lets subclasses iterate over primitive bytes by implementing nextByte; next boxes the result,
 * and remove always throws.
 */
package app.proto;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    public abstract byte nextByte();

    @Override // java.util.Iterator
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
