/*
 * Base for writers of the protocol buffer wire format, declaring the tag and value writers that
 * subclasses implement, plus static helpers that predict how many bytes a field will take. The
 * size helpers follow varint rules, seven payload bits per byte. Message sizes come from the
 * message's memoized size, which is computed through its schema and stored back on first use so
 * later calls reuse it.
 */
package app.ads;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class CodedOutput extends ByteWriter {
    public static final boolean useUnsafe = com.google.android.gms.internal.ads.b2_2.e;
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public ProtoWriter output;

    public CodedOutput() {
        super(3);
    }

    public CodedOutput(Object options) {
        super(3);
    }

    public static int computeTagSize(int fieldNumber) {
        // A tag packs the field number above three wire-type bits, so field 15 gives 120 and fits
        // in one byte, while field 16 gives 128 and needs two.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    // Negative values are always written as ten varint bytes.
    public static int computeInt32Size(int value) {
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    // Number of bytes the varint encoding of the value takes.
    public static int computeUInt32SizeNoTag(int value) {
        // Each mask tests for bits above the first 7, 14, 21 or 28; for example 300 has bits above
        // 7 but none above 14, so it takes 2 bytes, and any negative int takes 5.
        if ((value & 0xFFFFFF80) == 0) return 1;
        if ((value & 0xFFFFC000) == 0) return 2;
        if ((value & 0xFFE00000) == 0) return 3;
        return (value & 0xF0000000) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Values that fit in seven bits take 1 byte and negative values take 10; other values
        // start at 2, and bits at 35 or above add 4 and shift by 28, bits at 21 or above add 2 and
        // shift by 14, and bits at 14 or above add 1. For example, 2^35 reaches length 6 and
        // shifts to 128, which passes the remaining checks, giving 6 bytes.
        if ((value & 0xFFFFFFFFFFFFFF80L) == 0L) return 1;
        if (value < 0L) return 10;
        int length = 2;
        if ((value & 0xFFFFFFF800000000L) != 0L) {
            length = 6;
            value >>>= 28;
        }
        if ((value & 0xFFFFFFFFFFE00000L) != 0L) {
            length += 2;
            value >>>= 14;
        }
        return (value & 0xFFFFFFFFFFFFC000L) != 0L ? length + 1 : length;
    }

    @Deprecated
    public static int computeMessageSizeWithTag(int fieldNumber, Key2 value, MessageSchema schema) {
        // Counts the tag twice around the body and adds no length prefix: a start tag, the body
        // and a closing tag.
        int tag = computeTagSize(fieldNumber);
        GeneratedMessage messageBase = (GeneratedMessage) value;
        int size = messageBase.getMemoizedSize();
        // A value of -1 marks a size not yet computed; the schema computes it once and it is
        // stored on the message so later calls skip the work.
        if (size == -1) {
            size = schema.getSerializedSize(messageBase);
            messageBase.setMemoizedSize(size);
        }
        return tag + tag + size;
    }

    public static int computeMessageSize(Key2 value, MessageSchema schema) {
        GeneratedMessage messageBase = (GeneratedMessage) value;
        int size = messageBase.getMemoizedSize();
        if (size == -1) {
            size = schema.getSerializedSize(messageBase);
            messageBase.setMemoizedSize(size);
        }
        // Length-delimited form: the varint of the size plus the body, so a 200-byte message takes
        // 2 + 200 = 202 bytes.
        return computeUInt32SizeNoTag(size) + size;
    }

    public static int computeStringSize(String value) {
        int length;
        try {
            // If the fast count throws InvalidRangeException, the length comes from actually
            // encoding the string with ProtoUtil.UTF_8.
            length = Utf8Codec.encodedLength(value);
        } catch (InvalidRangeException ignored) {
            length = value.getBytes(ProtoUtil.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeBytesSize(ByteString value) {
        // The same length-prefix rule applies to raw bytes: an empty ByteString takes 1 byte, and
        // a 128-byte one takes 2 + 128 = 130.
        int size = value.size();
        return computeUInt32SizeNoTag(size) + size;
    }
}
