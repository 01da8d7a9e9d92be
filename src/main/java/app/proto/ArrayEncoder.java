/*
 * Writes bytes into the window from offset to offset plus length of the caller's array, advancing
 * position and refusing any write past limit.
 */
package app.proto;

// Writes the wire format into a byte array.
public final class ArrayEncoder extends Config2 {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayEncoder(byte[] buffer, int offset, int length) {
        // ORs the three values so that any negative one sets the sign bit; for example array 10,
        // offset 4, length 8 gives 10 - 12 = -2 and throws.
        if ((offset | length | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException();
        }
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    @Override
    public final void writeByte(byte value) {
        if (this.position >= this.limit) {
            throw new IndexOutOfBoundsException();
        }
        this.buffer[this.position++] = value;
    }

    @Override
    public final void writeBytes(byte[] value, int offset, int length) {
        if (length > this.limit - this.position) {
            throw new IndexOutOfBoundsException();
        }
        System.arraycopy(value, offset, this.buffer, this.position, length);
        this.position += length;
    }

    @Override
    public final int spaceLeft() {
        return this.limit - this.position;
    }
}
