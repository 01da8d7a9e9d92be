/*
 * Reads fixed-width integers, strings and UTF-8 code points from a byte array at a moving
 * position, and each read advances the position by the bytes it consumes. The sfOffset mode is
 * fixed at construction. It changes what readUnsignedByteOrShort and readUnsignedMedium read. In
 * mode 2, buffer holds another reader, and resolvePosition draws sizes from it. Callers load data
 * with reset or ensureCapacity, move with setPosition or skip, and then read. limit marks the end
 * of valid bytes, but only the position setters, bytesLeft and the string readers consult it;
 * fixed-width reads are bounded only by the array length.
 */
package app.ads;

import android.util.Log;

import app.util.Checks;
import app.util.TextAppender;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ByteArrayReader implements Readable {

    /**
     * Mode selector: switching methods treat 0 one way and every other value another way, and 2
     * also means buffer holds a wrapped reader.
     */
    public final int sfOffset;
    /**
     * A byte[] in every mode except 2, where it holds a ByteArrayReader, so the byte-reading
     * methods' casts would throw ClassCastException there.
     */
    public Object buffer;
    /**
     * End of valid data; it may be smaller than the array length.
     */
    public int limit;
    /**
     * Index of the next byte to read; in mode 2 it holds a fixed size or -1 instead.
     */
    public int position;

    /**
     * Mode 1 leaves buffer null, which getBufferLength reports as 0; every other mode starts with
     * DeviceUtils2.EMPTY_BYTE_ARRAY.
     */
    public ByteArrayReader(int sfOffset) {
        this.sfOffset = sfOffset;
        if (sfOffset != 1) {
            buffer = DeviceUtils2.EMPTY_BYTE_ARRAY;
        }
    }

    /**
     * Mode 0 over existing data; bytes at or past limit are outside bytesLeft and the setPosition
     * range.
     */
    public ByteArrayReader(byte[] data, int limit) {
        this.sfOffset = 0;
        this.buffer = data;
        this.limit = limit;
    }

    /**
     * The limit covers the whole array, and position starts at 0.
     */
    public ByteArrayReader(byte[] data, int sfOffset, BufferSource source) {
        this.sfOffset = sfOffset;
        this.buffer = data;
        this.limit = data.length;
    }

    /**
     * The first argument is used as the array size and the limit; both branches do the same, and
     * position stays 0.
     */
    public ByteArrayReader(int position, int sfOffset) {
        this.sfOffset = sfOffset;
        switch (sfOffset) {
            case 0:
                buffer = new byte[position];
                limit = position;
                break;
            default:
                buffer = new byte[position];
                limit = position;
                break;
        }

    }

    /**
     * Mode 0 reads one unsigned byte; any other mode reads two bytes with the first as the low
     * byte, so 0x34 0x12 gives 0x1234 = 4660.
     */
    public int readUnsignedByteOrShort() {
        switch (sfOffset) {
            case 0:
                byte[] source = (byte[]) buffer;
                return source[position++] & 0xFF;
            default:
                byte[] rawdata = (byte[]) buffer;
                int positionOne = position++;
                byte result1 = rawdata[positionOne];
                int positionTwo = position++;
                int result0 = rawdata[positionTwo];
                return (result0 & 0xFF) << 8 | result1 & 0xFF;
        }
    }

    /**
     * Only System.arraycopy checks bounds, against the array lengths, not against limit.
     */
    public void readBytes(byte[] buffer, int bufferPosition, int length) {
        System.arraycopy((byte[]) this.buffer, position, buffer, bufferPosition, length);
        position += length;
    }

    /**
     * The first byte is the lowest; the long result stays unsigned, so 0x00 0x00 0x00 0x80 gives
     * 2147483648 rather than a negative int.
     */
    public long readUnsignedIntLe() {
        byte[] data = (byte[]) buffer;
        int position1 = position++;
        byte result1 = data[position1];
        int position2 = position++;
        byte result2 = data[position2];
        int position3 = position++;
        byte result3 = data[position3];
        int position4 = position++;
        byte result4 = data[position4];

        return (result2 & 0xFFL) << 8 | result1 & 0xFFL | (result3 & 0xFFL) << 16 |
                (result4 & 0xFFL) << 24;
    }

    /**
     * The mask stops sign extension: byte 0xFF gives 255, not -1.
     */
    public int readUnsignedByte() {
        byte[] data = (byte[]) buffer;
        int positionIncrement = position++;
        byte result = data[positionIncrement];
        return result & 0xFF;
    }

    /**
     * Big-endian and signed: four 0xFF bytes give -1.
     */
    public int readInt() {
        byte[] data = (byte[]) buffer;
        int position1 = position++;
        byte result1 = data[position1];
        int position2 = position++;
        byte result2 = data[position2];
        int position3 = position++;
        byte result3 = data[position3];
        int position4 = position++;
        byte result4 = data[position4];

        return (result1 & 0xFF) << 24 | (result2 & 0xFF) << 16 | (result3 & 0xFF) << 8 | result4 & 0xFF;
    }

    /**
     * Big-endian unsigned 16-bit value: 0x12 0x34 gives 4660.
     */
    public int readUnsignedShort() {
        byte[] rawdata = (byte[]) buffer;
        int result1 = position++;
        byte byte0 = rawdata[result1];
        int result2 = position++;
        byte byte1 = rawdata[result2];
        return byte1 & 0xFF | (byte0 & 0xFF) << 8;
    }

    /**
     * Same first-byte-high order as readUnsignedShort.
     */
    public int readUnsignedShortBe() {
        byte[] rawdata = (byte[]) buffer;
        int result1 = position++;
        byte byte0 = rawdata[result1];
        int result2 = position++;
        byte byte1 = rawdata[result2];
        return byte1 & 0xFF | (byte0 & 0xFF) << 8;
    }

    /**
     * The first byte is low: 0x34 0x12 gives 4660.
     */
    public int readUnsignedShortLe() {

        byte[] rawdata = (byte[]) buffer;
        int result = position++;
        byte byte0 = rawdata[result];
        int result2 = position++;
        byte byte1 = rawdata[result2];
        return (byte1 & 0xFF) << 8 | byte0 & 0xFF;
    }

    /**
     * The first byte is the most significant; widening to long keeps 0x80 0x00 0x00 0x00 positive
     * at 2147483648.
     */
    public long readIntMixedEndian() {
        byte[] rawData = (byte[]) this.buffer;
        int result0 = position++;
        byte byte0 = rawData[result0];
        int result1 = position++;
        byte byte1 = rawData[result1];
        int result2 = position++;
        byte byte2 = rawData[result2];
        int result3 = position++;
        byte byte3 = rawData[result3];
        return (byte1 & 0xFFL) << 16 | (byte0 & 0xFFL) << 24 | (byte2 & 0xFFL) << 8 |
                byte3 & 0xFFL;
    }

    /**
     * The cast restores the sign: 0xFF 0xFE gives -2.
     */
    public short readShort() {
        byte[] rawData = (byte[]) this.buffer;
        int result0 = position++;
        byte byte0 = rawData[result0];
        int result1 = position++;
        byte byte1 = rawData[result1];
        return (short) (byte1 & 0xFF | (byte0 & 0xFF) << 8);
    }

    /**
     * Mode 0 reads three bytes big-endian, at most 16777215 and never negative; other modes read
     * four bytes, which can come out negative.
     */
    public int readUnsignedMedium() {
        switch (this.sfOffset) {
            case 0:
                byte[] data = (byte[]) this.buffer;
                int position1 = position++;
                byte result1 = data[position1];
                int position2 = position++;
                byte result2 = data[position2];
                int position3 = position++;
                byte result3 = data[position3];
                return (result1 & 0xFF) << 16 | (result2 & 0xFF) << 8 | result3 & 0xFF;
            default:
                byte[] data2 = (byte[]) this.buffer;
                int position0 = position++;
                byte result0 = data2[position0];
                position1 = position++;
                result1 = data2[position1];
                position2 = position++;
                result2 = data2[position2];
                position3 = position++;
                result3 = data2[position3];
                return (result0 & 0xFF) << 24 | (result1 & 0xFF) << 16 | (result2 & 0xFF) << 8 |
                        result3 & 0xFF;
        }
    }

    /**
     * Eight bytes, big-endian, with the first byte in bits 56 to 63.
     */
    public long readLongBe() {
        byte[] data = (byte[]) buffer;
        int position0 = position++;
        byte result0 = data[position0];
        int position1 = position++;
        byte result1 = data[position1];
        int position2 = position++;
        byte result2 = data[position2];
        int position3 = position++;
        byte result3 = data[position3];
        int position4 = position++;
        byte result4 = data[position4];
        int position5 = position++;
        byte result5 = data[position5];
        int position6 = position++;
        byte result6 = data[position6];
        int position7 = position++;
        byte result7 = data[position7];

        return (result0 & 0xFFL) << 56 | (result1 & 0xFFL) << 48 | (result2 & 0xFFL) << 40 |
                (result3 & 0xFFL) << 32 | (result4 & 0xFFL) << 24 | (result5 & 0xFFL) << 16 |
                (result6 & 0xFFL) << 8 | result7 & 0xFFL;
    }

    /**
     * Only the four-byte path of readUnsignedMedium can yield a negative value, so only modes
     * other than 0 can reach the throw.
     */
    public int readPositiveMedium() {
        int positive = readUnsignedMedium();

        if (positive < 0) {
            throw new IllegalStateException(TextAppender.appendLabelled("", new StringBuilder(29), positive));
        }

        return positive;
    }


    /**
     * Big-endian 32-bit value, kept unsigned in a long.
     */
    public long readUnsignedIntToLong() {
        byte[] rawData = (byte[]) this.buffer;
        int result0 = position++;
        byte byte0 = rawData[result0];
        int result1 = position++;
        byte byte1 = rawData[result1];
        int result2 = position++;
        byte byte2 = rawData[result2];
        int result3 = position++;
        byte byte3 = rawData[result3];

        return (byte0 & 0xFFL) << 24 | (byte1 & 0xFFL) << 16 | (byte2 & 0xFFL) << 8 |
                byte3 & 0xFFL;
    }

    /**
     * Throws when the first byte has its top bit set, because the signed long is then negative.
     */
    public long readNonNegativeLongBe() {
        long value = readLongBe();

        if (value < 0L) {
            throw new IllegalStateException(TextAppender.appendLabelled("", new StringBuilder(38), value));
        }

        return value;
    }

    /**
     * The first byte is the lowest; a fourth byte of 0x80 or above makes the int negative.
     */
    public int readIntLe() {
        byte[] data = (byte[]) this.buffer;

        int result0 = position++;
        byte byte0 = data[result0];

        int result1 = position++;
        byte byte1 = data[result1];

        int result2 = position++;
        byte byte2 = data[result2];

        int result3 = position++;
        byte byte3 = data[result3];


        return (byte3 & 0xFF) << 24 | (byte0 & 0xFF) | (byte1 & 0xFF) << 8 | (byte2 & 0xFF) << 16;
    }

    /**
     * Rejects values whose first byte is 0x80 or above, such as 0x80000000.
     */
    public int readNonNegativeInt() {
        int value = readInt();

        if (value < 0) {
            throw new IllegalStateException(TextAppender.appendLabelled("", new StringBuilder(29), value));
        }

        return value;
    }

    /**
     * Rejects values whose fourth byte is 0x80 or above.
     */
    public int readNonNegativeIntLe() {
        int value = readIntLe();

        if (value < 0) {
            throw new IllegalStateException(TextAppender.appendLabelled("", new StringBuilder(29), value));
        }

        return value;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public int limit() {
        return limit;
    }

    /**
     * Both modes compute the same remaining count.
     */
    public int bytesLeft() {
        switch (this.sfOffset) {
            case 0:
                return limit - position;
            default:
                return limit - position;
        }
    }

    /**
     * Eight bytes, big-endian, the same order as readLongBe.
     */
    public long readLong() {
        byte[] rawData = (byte[]) this.buffer;
        int offset0 = position++;
        byte byte0 = rawData[offset0];
        int offset1 = position++;
        byte byte1 = rawData[offset1];
        int offset2 = position++;
        byte byte2 = rawData[offset2];
        int offset3 = position++;
        byte byte3 = rawData[offset3];
        int offset4 = position++;
        byte byte4 = rawData[offset4];
        int offset5 = position++;
        byte byte5 = rawData[offset5];
        int offset6 = position++;
        byte byte6 = rawData[offset6];
        int offset7 = position++;
        byte byte7 = rawData[offset7];

        return (byte0 & 0xFFL) << 56 | (byte1 & 0xFFL) << 48 | (byte2 & 0xFFL) << 40 |
                (byte3 & 0xFFL) << 32 | (byte4 & 0xFFL) << 24 | (byte5 & 0xFFL) << 16 |
                (byte6 & 0xFFL) << 8 | byte7 & 0xFFL;
    }

    /**
     * Each call contributes 7 bits, high part first; in mode 0 the bytes 0x00 0x00 0x02 0x01 give
     * 2<<7 | 1 = 257, and the layout relies on each value fitting in 7 bits.
     */
    public int readSyncSafeInt() {
        return readUnsignedByteOrShort() << 21 | readUnsignedByteOrShort() << 14 |
                readUnsignedByteOrShort() << 7 |
                readUnsignedByteOrShort();
    }

    // A position of -1 means each size is read from the wrapped reader.
    @Override
    public int resolvePosition() {
        // In mode 2 each call with -1 reads the next int from the wrapped reader and advances it.
        int current = this.position;

        return current == -1 ? ((ByteArrayReader) this.buffer).readNonNegativeInt() : current;
    }

    /**
     * Same sign check as readNonNegativeLongBe, over readLong.
     */
    public long readNonNegativeLong() {
        long value = readLong();

        if (value < 0L) {
            throw new IllegalStateException(TextAppender.appendLabelled("", new StringBuilder(38), value));
        }

        return value;
    }


    /**
     * Uses the platform default charset; one trailing zero byte is dropped but still consumed, so
     * 'a' 'b' 0 with length 3 gives "ab" and advances 3.
     */
    public String readString(int length) {
        if (length == 0) {
            return "";
        } else {
            int start = this.position;
            int last = start + length - 1;
            int stringLength = length;
            // The trailing zero is tested only when the last byte lies before limit.
            if (last < this.limit && ((byte[]) this.buffer)[last] == 0) {
                --stringLength;
            }

            String result = new String((byte[]) this.buffer, start, stringLength);
            this.position += length;
            return result;
        }
    }

    /**
     * Consumes exactly length bytes and keeps any zero bytes in the text.
     */
    public String readStringWithCharset(int length, Charset charset) {
        String result = new String((byte[]) this.buffer, this.position, length, charset);
        this.position += length;
        return result;
    }

    /**
     * Same trailing-zero rule as readString, but decoded as UTF-8.
     */
    public String readStringTrimNull(int length) {
        if (length == 0) {
            return "";
        } else {
            int start = this.position;
            int last = start + length - 1;
            int stringLength = length;
            if (last < this.limit && ((byte[]) this.buffer)[last] == 0) {
                --stringLength;
            }

            byte[] data = (byte[]) this.buffer;
                        String result = new String(data, start, stringLength, java.nio.charset.StandardCharsets.UTF_8);
            this.position += length;
            return result;
        }
    }

    public String readNullTerminatedString(char delimiter) {
        // Returns null only when no bytes remain; an empty string comes from a zero byte right at
        // position.
        if (this.limit - this.position == 0) {
            return null;
        } else {
            int end;
            // Scans to the first zero byte or to limit, whichever comes first.
            for (end = this.position; end < this.limit && ((byte[]) this.buffer)[end] != 0; ++end) {
            }

            byte[] data = (byte[]) this.buffer;
            int start = this.position;
                        String result = new String(data, start, end - start, java.nio.charset.StandardCharsets.UTF_8);
            this.position = end;
            // Skips the terminator when one was found; otherwise position stops at limit.
            if (end < this.limit) {
                this.position = end + 1;
            }

            return result;
        }
    }

    public long readUtf8CodePoint() {
        // The byte is sign-extended, so high bits are set; the masking below clears them for
        // multi-byte leads.
        long value = ((byte[]) this.buffer)[this.position];
        int bit = 7;
        int length;
        int index;
        // The count of leading one bits in the first byte gives the sequence length.
        while (true) {
            length = 0;
            index = 1;
            if (bit < 0) {
                break;
            }
            int mask = 1 << bit;
            if ((mask & value) != 0L) {
                bit--;
                continue;
            }
            // A zero at bit 6 means a 10xxxxxx continuation byte, which leaves length 0, as does
            // 0xFF with no zero bit.
            if (bit < 6) {
                mask--;
                value &= (long) mask;
                length = 7 - bit;
            } else if (bit == 7) {
                length = 1;
            }
            break;
        }

        if (length == 0) {
            throw new NumberFormatException(TextAppender.appendLabelled("", new StringBuilder(55), value));
        }

        for (; index < length; index++) {
            byte next = ((byte[]) this.buffer)[this.position + index];
            // Each following byte must match 10xxxxxx; 0xC3 0xA9 gives 3<<6 | 0x29 = 233.
            if ((next & 0xc0) != 128) {
                throw new NumberFormatException(TextAppender.appendLabelled("", new StringBuilder(62), value));
            }
            value = value << 6 | next & 0x3f;
        }

        // Position moves only after the whole sequence validates, so a throw leaves it unchanged.
        this.position += length;
        return value;
    }

    /**
     * A new array is allocated only when the current one is too short, and then old contents are
     * not copied; limit becomes length and position 0.
     */
    public void ensureCapacity(int length) {
        switch (this.sfOffset) {
            case 0:
                byte[] data = (byte[]) this.buffer;
                if (data.length < length) {
                    data = new byte[length];
                }

                this.reset(data, length);
                return;
            default:
                // getBufferLength counts a null buffer as 0, so mode 1's null buffer gets a fresh
                // array here.
                this.reset(this.getBufferLength() < length ? new byte[length] : (byte[]) this.buffer, length);
                return;
        }
    }

    public void reset(byte[] data, int limit) {
        switch (this.sfOffset) {
            case 0:
                this.buffer = data;
                this.limit = limit;
                position = 0;
                return;
            default:
                this.buffer = data;
                this.limit = limit;
                position = 0;
        }
    }

    /**
     * Grows the array while keeping its contents, and leaves limit and position as they are.
     */
    public void ensureLength(int length) {
        byte[] data = (byte[]) this.buffer;
        if (length > data.length) {
            data = Arrays.copyOf(data, length);
            this.buffer = data;
        }

    }

    /**
     * Fills bitReader.data from its start, then rewinds the bit reader so it reads the new bytes.
     */
    public void readBytes(BitReader bitReader, int length) {
        this.readBytes(bitReader.data, 0, length);
        bitReader.setPosition(0);
    }

    public int getLimit() {
        switch (this.sfOffset) {
            case 0:
                return limit;
            default:
                return limit;
        }
    }

    /**
     * Accepts 0 through the array length inclusive.
     */
    public void setLimit(int newLimit) {
        boolean valid = false;
        switch (this.sfOffset) {
            case 0:
                if (newLimit >= 0 && newLimit <= ((byte[]) this.buffer).length) {
                    valid = true;
                }

                com.google.android.gms.internal.ads.c_2.a(valid);
                this.limit = newLimit;
                return;
            default:
                if (newLimit >= 0 && newLimit <= ((byte[]) this.buffer).length) {
                    valid = true;
                }

                Checks.checkArgument(valid);
                this.limit = newLimit;
        }
    }

    public int getPosition() {
        switch (this.sfOffset) {
            case 0:
                return this.position;
            default:
                return this.position;
        }
    }

    /**
     * Accepts 0 through limit inclusive; position equal to limit means nothing is left.
     */
    public void setPosition(int newPosition) {
        boolean valid = true;
        if (newPosition < 0 || newPosition > this.limit) {
            valid = false;
        }

        com.google.android.gms.internal.ads.c_2.a(valid);
        this.position = newPosition;
    }

    /**
     * Same range as setPosition, validated through Checks.checkArgument.
     */
    public void setPositionStrict(int newPosition) {
        boolean valid = true;
        if (newPosition < 0 || newPosition > this.limit) {
            valid = false;
        }

        Checks.checkArgument(valid);
        this.position = newPosition;
    }

    public int getCapacity() {
        return ((byte[]) this.buffer).length;
    }

    /**
     * Moves forward with the range check of setPositionStrict.
     */
    public void skipChecked(int length) {
        this.setPositionStrict(this.position + length);
    }

    /**
     * Moves forward with the range check of setPosition; a negative length moves back.
     */
    public void skip(int length) {
        this.setPosition(this.position + length);
    }

    /**
     * Null counts as 0, which matters in mode 1.
     */
    public int getBufferLength() {
        byte[] data = (byte[]) this.buffer;
        return data == null ? 0 : data.length;
    }

    public byte[] getData() {
        return (byte[]) buffer;
    }

    /**
     * Same copy and advance as readBytes.
     */
    public void readBytesArray(byte[] buffer, int offset, int bytes) {
        System.arraycopy((byte[])this.buffer, this.position, buffer, offset, bytes);
        position += bytes;
    }

    // Wraps another reader and serves sizes from it; position holds a fixed size or -1.
    public ByteArrayReader(SizedBuffer sizedBuffer, Format format) {
        this.sfOffset = 2;
        ByteArrayReader source = sizedBuffer.buffer;
        this.buffer = source;
        // The sample size is read from offset 12 of the wrapped reader, and the following int
        // becomes limit.
        source.setPosition(12);
        int sampleSize = ((ByteArrayReader) buffer).readNonNegativeInt();
        if (Strings.StringDecoder.decode("").equals(format.language)) {
            int alignment = DeviceUtils2.bytesForEncoding(format.accessibilityChannel, format.rotationDegrees);
            // A zero size, or one not divisible by the alignment, is replaced by the alignment:
            // alignment 4 with size 6 becomes 4.
            if (sampleSize == 0 || sampleSize % alignment != 0) {
                StringBuilder builder = new StringBuilder(88)
                        .append(Strings.StringDecoder.decode("")).append(alignment)
                        .append(Strings.StringDecoder.decode("")).append(sampleSize);
                Log.w(Strings.StringDecoder.decode(""), builder.toString());
                sampleSize = alignment;
            }
        }

        // A size still zero here becomes -1, so resolvePosition reads each size from the wrapped
        // reader.
        position = sampleSize == 0 ? -1 : sampleSize;
        this.limit = ((ByteArrayReader) this.buffer).readNonNegativeInt();
    }

}
