package bytes;

import java.nio.ByteBuffer;

// Reads big-endian unsigned values from a buffer at its position.
public final class ByteReader {

    public static long readUInt32(ByteBuffer buffer) {
        long value = buffer.getInt();
        return value < 0 ? value + 0x100000000L : value;
    }

    public static long readUInt64(ByteBuffer buffer) {
        long high = readUInt32(buffer) << 32;
        if (high < 0) {
            throw new ArithmeticException();
        }
        return high + readUInt32(buffer);
    }
}
