/*
 * Reads protobuf wire-format values from a window of a byte array, advancing position and throwing
 * DecodeException on any read past limit. Varints are built seven bits at a time, fixed-width
 * numbers are read little-endian, and length-prefixed bytes are copied out. skipField uses the
 * wire type in a tag's low three bits to step over one value, recursing through nested groups.
 */
package app.proto;

// Reads the protobuf wire format from a byte array.
public final class CodedInput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // limit is an absolute index into the buffer, not a length.
        this.limit = offset + length;
    }

    public final boolean isAtEnd() {
        return this.position >= this.limit;
    }

    public final int readTag() {
        // Returns 0 at the end of input, which skipField treats as a group cut short.
        return isAtEnd() ? 0 : (int) readRawVarint64();
    }

    public final byte readRawByte() {
        if (this.position >= this.limit) {
            throw new DecodeException();
        }
        return this.buffer[this.position++];
    }

    public final long readRawVarint64() {
        long result = 0;
        // Example: the bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 300. If ten bytes all have the
        // high bit set, the loop ends and a DecodeException is thrown.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new DecodeException();
    }

    public final int readRawLittleEndian32() {
        // Java evaluates operands left to right, so the first byte read lands in the lowest eight
        // bits.
        return (readRawByte() & 0xFF) | ((readRawByte() & 0xFF) << 8) | ((readRawByte() & 0xFF) << 16) | ((readRawByte() & 0xFF) << 24);
    }

    public final long readRawLittleEndian64() {
        // The low word is read first; masking it keeps its sign bit from spreading into the high
        // word.
        return (readRawLittleEndian32() & 0xFFFFFFFFL) | ((long) readRawLittleEndian32() << 32);
    }

    public final byte[] readRawBytes(int length) {
        // Checked against the bytes remaining, which also rejects negative lengths from oversized
        // varints cast to int.
        if (length < 0 || length > this.limit - this.position) {
            throw new DecodeException();
        }
        byte[] bytes = new byte[length];
        System.arraycopy(this.buffer, this.position, bytes, 0, length);
        this.position += length;
        return bytes;
    }

    public final byte[] readBytes() {
        return readRawBytes((int) readRawVarint64());
    }

    // Skips the value of a field with the given tag (a group up to its end tag).
    public final void skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return;
            case 1:
                readRawLittleEndian64();
                return;
            case 2:
                readRawBytes((int) readRawVarint64());
                return;
            case 3:
                // Example: a group for field 2 opens with tag 19 (2<<3|3), so it closes at tag 20
                // (2<<3|4).
                int endTag = ((tag >>> 3) << 3) | 4;
                while (true) {
                    int next = readTag();
                    // Input that ends before the matching end tag is rejected.
                    if (next == 0) {
                        throw new DecodeException();
                    }
                    if (next == endTag) {
                        return;
                    }
                    skipField(next);
                }
            case 5:
                readRawLittleEndian32();
                return;
            default:
                throw new DecodeException();
        }
    }
}
