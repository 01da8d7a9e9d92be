/*
 * Reads protobuf wire values from one array, from startPos up to a moving end. pushLimit and
 * popLimit nest sub-message limits by hiding the bytes past currentLimit from limit. Every read
 * and skip checks against limit, so each one stops at the innermost limit. readTag records
 * lastTag, and the group case of skipField checks it through checkLastTagWas.
 */
package app.ads;

/** Reads protobuf wire data from a byte array (the array-backed coded input). */
public final class CodedBuilder extends ProtoReader {
    public final byte[] buffer;
    /**
     * The end of the readable bytes as an index into buffer, pulled back from the array end while
     * a limit hides bytes.
     */
    public int limit;
    /**
     * The number of bytes the current limit hides; adding it back to limit restores the array end.
     */
    public int bufferSizeAfterLimit;
    public int pos;
    public final int startPos;
    public int lastTag;
    /**
     * This limit is counted from startPos, as getTotalBytesRead is, and Integer.MAX_VALUE means no
     * limit is set.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public CodedBuilder(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.limit = offset + length;
        this.pos = offset;
        this.startPos = offset;
    }

    /** Limits reading to the given number of bytes from here on; returns the old limit. */
    public final int setLimit(int byteLimit) throws AdIoException {
        return pushLimit(byteLimit);
    }

    @Override
    public final int pushLimit(int byteLimit) throws AdIoException {
        if (byteLimit < 0) {
            throw AdIoException.createParseError();
        }
        // With startPos 10 and pos 12, setLimit(5) gives 7, so reads end at index 17.
        int newLimit = byteLimit + getTotalBytesRead();
        int oldLimit = this.currentLimit;
        // A nested limit may not reach past the limit that contains it.
        if (newLimit > oldLimit) {
            throw AdIoException.createTimeoutError();
        }
        this.currentLimit = newLimit;
        recomputeBufferSizeAfterLimit();
        // The caller passes this value to popLimit after the sub-message, so limits unwind in
        // reverse order.
        return oldLimit;
    }

    private void recomputeBufferSizeAfterLimit() {
        // This undoes the earlier clipping and then clips again. For offset 10, length 20 and
        // currentLimit 7, bufferEnd is 20, so 13 bytes are hidden and limit becomes 17. Popping
        // back to Integer.MAX_VALUE restores limit to 30.
        this.limit += this.bufferSizeAfterLimit;
        int bufferEnd = this.limit - this.startPos;
        if (bufferEnd > this.currentLimit) {
            this.bufferSizeAfterLimit = bufferEnd - this.currentLimit;
            this.limit -= this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public final void popLimit(int oldLimit) {
        this.currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public final int getTotalBytesRead() {
        return this.pos - this.startPos;
    }

    @Override
    public final boolean isAtEnd() {
        return this.pos == this.limit;
    }

    @Override
    public final void checkLastTagWas(int tag) {
        if (this.lastTag != tag) {
            throw new IllegalStateException(new AdIoException(StringDecoder.decode("")));
        }
    }

    @Override
    public final int readTag() {
        // A tag of 0 tells the caller's loop that the input, or the current limit, has ended.
        if (isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        // Field number 0 is invalid in a tag.
        if ((this.lastTag >>> 3) == 0) {
            throw new IllegalStateException(new AdIoException(StringDecoder.decode("")));
        }
        return this.lastTag;
    }

    @Override
    public final boolean skipField(int tag) throws AdIoException {
        // The low three bits of the tag are the wire type.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int t;
                // Fields are skipped until the input ends or an end-group tag makes skipField
                // return false. That tag must carry the same field number, so tag 11 requires
                // lastTag 12.
                do {
                    t = readTag();
                } while (t != 0 && skipField(t));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                // An end-group tag tells the caller that the enclosing group has closed.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw AdIoException.createParseError();
        }
    }

    private void skipRawBytes(int length) {
        // The check is against limit, so a skip cannot pass a pushed limit.
        if (length < 0 || length > this.limit - this.pos) {
            throw new IndexOutOfBoundsException();
        }
        this.pos += length;
    }

    private byte readRawByte() {
        if (this.pos >= this.limit) {
            throw new IndexOutOfBoundsException();
        }
        return this.buffer[this.pos++];
    }

    public final int readRawVarint32() {
        // Only the low 32 bits of the varint are kept.
        return (int) readRawVarint64();
    }

    public final long readRawVarint64() {
        long result = 0;
        // Each byte adds its low seven bits, lowest group first, and its top bit means more bytes
        // follow. Bytes 0xAC 0x02 give 44 plus 2 shifted by 7, which is 300. A tenth byte with its
        // top bit set is rejected.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException(new AdIoException(StringDecoder.decode("")));
    }

    public final int readRawLittleEndian32() {
        // Java evaluates the operands left to right, so the first byte read is the lowest; 01 02
        // 03 04 reads as 0x04030201.
        return (readRawByte() & 0xFF) | ((readRawByte() & 0xFF) << 8) | ((readRawByte() & 0xFF) << 16)
                | ((readRawByte() & 0xFF) << 24);
    }

    public final long readRawLittleEndian64() {
        // The low word is masked so that its sign bit does not spread into the high word.
        return (readRawLittleEndian32() & 0xFFFFFFFFL) | ((long) readRawLittleEndian32() << 32);
    }

    @Override
    public final double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public final long readInt64() {
        return readRawVarint64();
    }

    @Override
    public final int readInt32() {
        return readRawVarint32();
    }

    @Override
    public final long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final boolean readBool() {
        return readRawVarint64() != 0;
    }

    @Override
    public final String readString() {
        int size = readRawVarint32();
        if (size < 0 || size > this.limit - this.pos) {
            throw new IndexOutOfBoundsException();
        }
        String value = Utf8Codec.PROCESSOR.decode(this.buffer, this.pos, size);
        this.pos += size;
        return value;
    }

    @Override
    public final String readStringRequireUtf8() {
        int size = readRawVarint32();
        if (size < 0 || size > this.limit - this.pos) {
            throw new IndexOutOfBoundsException();
        }
        // isValidUtf8 takes an end index, while decode takes a length.
        if (!Utf8Codec.isValidUtf8(this.buffer, this.pos, this.pos + size)) {
            throw new IllegalStateException(new AdIoException(StringDecoder.decode("")));
        }
        String value = Utf8Codec.PROCESSOR.decode(this.buffer, this.pos, size);
        this.pos += size;
        return value;
    }

    @Override
    public final ByteString readBytes() {
        int size = readRawVarint32();
        if (size < 0 || size > this.limit - this.pos) {
            throw new IndexOutOfBoundsException();
        }
        // An empty field yields the shared EMPTY instance.
        ByteString value = size == 0 ? ByteString.EMPTY : ByteString.copyFrom(this.buffer, this.pos, size);
        this.pos += size;
        return value;
    }

    @Override
    public final int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public final int readEnum() {
        return readRawVarint32();
    }

    @Override
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() {
        return ProtoReader.decodeZigZag32(readRawVarint32());
    }

    @Override
    public final long readSInt64() {
        return ProtoReader.decodeZigZag64(readRawVarint64());
    }
}
