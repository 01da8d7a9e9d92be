/*
 * Yields the bytes of a ConcatenatedByteString piece by piece. A TreeIterator walks the pieces in
 * order, each piece is read through its own ByteIterator, and the stream moves to the next piece
 * as soon as the current one is drained.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class ByteStreamIterator extends ByteIterator2 {
    public final TreeIterator source;
    public ByteIterator2 current;

    @Override
    public final byte nextByte() {
        if (current == null) {
            throw new NoSuchElementException();
        }
        byte b = current.nextByte();
        // Switching right after a piece's last byte lets hasNext be a plain null test.
        if (!current.hasNext()) {
            current = advance();
        }
        return b;
    }

    public final ByteIterator2 advance() {
        if (source.hasNext()) {
            BoundedByteString piece = source.next();
            return new ByteIterator(piece);
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    public ByteStreamIterator(ConcatenatedByteString rope) {
        source = new TreeIterator(rope, null);
        current = advance();
    }
}
