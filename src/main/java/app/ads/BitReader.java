/*
 * Keeps a cursor as byteOffset plus bitOffset, with bits read most significant first, up to
 * byteLimit. skipBit, readBit, readBits and skipBits move the cursor through shouldSkipByte, so in
 * kind 1 they jump over emulation prevention bytes. The exp-Golomb reads are built on readBit and
 * readBits.
 */
package app.ads;

// Reads bits from a byte array. Kind 0 reads the bytes as they are; kind 1 reads a NAL unit, skipping the
// emulation prevention byte (the 3 of 0x000003) and reading exp-Golomb codes.
public final class BitReader {
    public final int kind;
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader(byte[] data, int limit, int kind) {
        this.kind = kind;
        this.data = data;
        this.byteLimit = limit;
    }

    public BitReader(byte[] data, int offset, int limit, int kind) {
        this.kind = kind;
        this.data = data;
        this.byteOffset = offset;
        this.byteLimit = limit;
    }

    public final int bitsRead() {
        // Gives the bits left before byteLimit: with a limit of 10, byteOffset 2 and bitOffset 3,
        // it returns 8 * 8 - 3 = 61.
        return (this.byteLimit - this.byteOffset) * 8 - this.bitOffset;
    }

    public final int getPosition() {
        return this.byteOffset * 8 + this.bitOffset;
    }

    public final void setPosition(int position) {
        // Position 13 becomes byte 1, bit 5.
        this.byteOffset = position / 8;
        this.bitOffset = position - this.byteOffset * 8;
    }

    public final void skipBit() {
        if (++this.bitOffset == 8) {
            this.bitOffset = 0;
            // When the bit offset wraps to 0, the cursor moves one byte, or two if the next byte
            // is an emulation prevention byte.
            this.byteOffset += shouldSkipByte(this.byteOffset + 1) ? 2 : 1;
        }
    }

    public final void skipBits(int numBits) {
        // Kind 1 advances by plain arithmetic first. It then scans the bytes it passed, and each
        // emulation prevention byte found adds one to the offset while the scan steps on past it.
        if (this.kind == 1) {
            int oldByteOffset = this.byteOffset;
            int numBytes = numBits / 8;
            this.byteOffset += numBytes;
            this.bitOffset += numBits - numBytes * 8;
            if (this.bitOffset > 7) {
                this.byteOffset++;
                this.bitOffset -= 8;
            }
            for (int i = oldByteOffset + 1; i <= this.byteOffset; i++) {
                if (shouldSkipByte(i)) {
                    this.byteOffset++;
                    i += 2;
                }
            }
            return;
        }
        int numBytes = numBits / 8;
        this.byteOffset += numBytes;
        this.bitOffset += numBits - numBytes * 8;
        if (this.bitOffset > 7) {
            this.byteOffset++;
            this.bitOffset -= 8;
        }
    }

    public final boolean readBit() {
        // The mask 0x80 >> bitOffset picks the bit counting from the top of the byte.
        boolean value = (this.data[this.byteOffset] & (0x80 >> this.bitOffset)) != 0;
        skipBit();
        return value;
    }

    public final int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int returnValue = 0;
        // With bitOffset 6 and numBits 5, bitOffset becomes 11. The loop takes the current byte
        // shifted left 3 and leaves bitOffset 3. The next byte shifted right 5 adds its top 3
        // bits, and the mask keeps 5 bits.
        this.bitOffset += numBits;
        while (this.bitOffset > 8) {
            this.bitOffset -= 8;
            returnValue |= (this.data[this.byteOffset] & 0xFF) << this.bitOffset;
            this.byteOffset += shouldSkipByte(this.byteOffset + 1) ? 2 : 1;
        }
        returnValue |= (this.data[this.byteOffset] & 0xFF) >> (8 - this.bitOffset);
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);
        // A bitOffset of exactly 8 means the last byte was used up, so the cursor moves to the
        // next one, skipping emulation prevention as usual.
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            this.byteOffset += shouldSkipByte(this.byteOffset + 1) ? 2 : 1;
        }
        return returnValue;
    }

    // Reads numBits bits into buffer from offset on; the last byte's unused low bits are left as they were.
    public final void readBytes(byte[] buffer, int offset, int numBits) {
        // Each output byte joins the rest of the current data byte with the head of the next one.
        // This path does not check shouldSkipByte.
        int to = offset + (numBits >> 3);
        for (int i = offset; i < to; i++) {
            buffer[i] = (byte) (this.data[this.byteOffset++] << this.bitOffset);
            buffer[i] = (byte) (buffer[i] | ((this.data[this.byteOffset] & 0xFF) >> (8 - this.bitOffset)));
        }
        int bitsLeft = numBits & 7;
        if (bitsLeft == 0) {
            return;
        }
        buffer[to] = (byte) (buffer[to] & (0xFF >> bitsLeft));
        if (this.bitOffset + bitsLeft > 8) {
            buffer[to] = (byte) (buffer[to] | ((this.data[this.byteOffset++] & 0xFF) << this.bitOffset));
            this.bitOffset -= 8;
        }
        this.bitOffset += bitsLeft;
        int lastDataByteTrailingBits = (this.data[this.byteOffset] & 0xFF) >> (8 - this.bitOffset);
        buffer[to] = (byte) (buffer[to] | (byte) (lastDataByteTrailingBits << (8 - bitsLeft)));
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            this.byteOffset++;
        }
    }

    public final int readUnsignedExpGolombCodedInt() {
        return readExpGolombCodeNum();
    }

    public final int readSignedExpGolombCodedInt() {
        int codeNum = readExpGolombCodeNum();
        // Maps codeNum 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return ((codeNum + 1) / 2) * (codeNum % 2 == 0 ? -1 : 1);
    }

    public final int readExpGolombCodeNum() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // Counts the zero bits before the first 1, then adds that many more bits: the bits 00101
        // give 2 zeros, so (4 - 1) + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    public final boolean shouldSkipByte(int offset) {
        // This is a 3 at an offset from 2 up to before byteLimit, right after two zero bytes. It
        // only counts in kind 1.
        return this.kind == 1 && 2 <= offset && offset < this.byteLimit && this.data[offset] == 3
                && this.data[offset - 2] == 0 && this.data[offset - 1] == 0;
    }
}
