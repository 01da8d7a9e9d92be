/*
 * A tree node that passes its size and the constant 12 to TreeNodeBase and keeps a
 * ByteArrayReader.
 */
package app.ads;

import s4.TreeNodeBase;

public final class SizedBuffer extends TreeNodeBase
{
    public final ByteArrayReader buffer;
    
    public SizedBuffer(final int size, final ByteArrayReader buffer) {
        super(size, 12);
        this.buffer = buffer;
    }
}
