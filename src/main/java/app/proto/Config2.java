/*
 * Encodes protobuf wire values on top of the abstract writeByte and writeBytes, which subclasses
 * back with real storage. A tag packs the field number above a three-bit wire type. Varints emit
 * seven bits per byte, with the high bit marking that more bytes follow, and fixed-width numbers
 * go out little-endian. The static compute methods give the byte counts these writers produce, so
 * sizes can be known before writing.
 */
package app.proto;

// Writes the protobuf wire format: tags, varints, fixed-width numbers and length-delimited bytes.
public abstract class Config2 {
    public Writer2 writer;

    public abstract void writeByte(byte value);

    public abstract void writeBytes(byte[] value, int offset, int length);

    public abstract int spaceLeft();

    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void writeUInt32NoTag(int value) {
        // The shift is unsigned, so a negative int ends after five bytes; for example, 300 writes
        // 0xAC and then 0x02.
        while ((value & ~0x7F) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0L) {
            writeByte((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    public final void writeFixed32NoTag(int value) {
        writeByte((byte) value);
        writeByte((byte) (value >> 8));
        writeByte((byte) (value >> 16));
        writeByte((byte) (value >> 24));
    }

    public final void writeFixed64NoTag(long value) {
        writeFixed32NoTag((int) value);
        writeFixed32NoTag((int) (value >> 32));
    }

    public final void writeBytesNoTag(byte[] value) {
        writeUInt32NoTag(value.length);
        writeBytes(value, 0, value.length);
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Counts the seven-bit groups: 127 takes 1 byte, 128 takes 2, and any negative value takes
        // the full 5.
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        // Wire-type bits in the low three positions never change the byte count, so the field
        // number alone decides it.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeBytesSizeNoTag(int length) {
        // The size is the length prefix plus the bytes themselves: 200 bytes need 2 + 200 = 202.
        return computeUInt32SizeNoTag(length) + length;
    }
}
