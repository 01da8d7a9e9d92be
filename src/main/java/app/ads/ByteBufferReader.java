/*
 * Reads from its own duplicate of a ByteBuffer, so moving this reader's position leaves the
 * caller's position and limit as they were. Positions are long in the API but are cast to int.
 * slice returns a view of a byte range without moving the read position, and close does nothing.
 */
package app.ads;

import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferReader implements Closeable {
  public final ByteBuffer buffer;

  public final long getPosition() {
    return buffer.position();
  }

  public final void setPosition(final long newPosition) {
    ((Buffer) buffer).position((int) newPosition);
  }

  /**
   * Moves to offset, slices from there, caps the slice at size, then restores the position. For
   * example, offset 10 and size 4 give a view of bytes 10 to 13 over the same content.
   */
  public final ByteBuffer slice(final long offset, final long size) throws IOException {
    final int originalPosition = buffer.position();
    ((Buffer) buffer).position((int) offset);
    final ByteBuffer slice = buffer.slice();
    ((Buffer) slice).limit((int) size);
    ((Buffer) buffer).position(originalPosition);
    return slice;
  }

  @Override
  public final void close() {}

  /**
   * Returns -1 only when nothing remains and out has room; a full out gets 0. Otherwise it copies
   * min(room, remaining) bytes through a temporary array, e.g. 5 left and 8 room copies 5.
   */
  public final int read(final ByteBuffer out) {
    if (buffer.remaining() == 0 && out.remaining() > 0) {
      return -1;
    } else {
      final int toRead = Math.min(out.remaining(), buffer.remaining());
      final byte[] temp = new byte[toRead];
      buffer.get(temp);
      out.put(temp);
      return toRead;
    }
  }

  public ByteBufferReader(final ByteBuffer buffer) {
    this.buffer = buffer.duplicate();
  }
}
