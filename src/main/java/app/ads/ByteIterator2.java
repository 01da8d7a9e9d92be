/*
 * Adapts a primitive nextByte into the Iterator interface by boxing each byte; remove always
 * throws.
 */
package app.ads;

import java.util.Iterator;

public abstract class ByteIterator2 implements Iterator {
    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
