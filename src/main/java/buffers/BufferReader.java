package buffers;

import java.nio.ByteBuffer;

// Reads a box's big-endian numbers from a buffer, as the movie header (ProfileRecord) reads them field by field.
public final class BufferReader {
    // an unsigned 16-bit value (the header's reserved and flag bytes)
    public static int skipPadding(ByteBuffer buffer) {
        return buffer.getShort() & 0xFFFF;
    }

    // a 64-bit value (version 1 times and duration)
    public static long readUint32(ByteBuffer buffer) {
        return buffer.getLong();
    }

    // an unsigned 32-bit value (version 0 times, time scale, next id)
    public static long readInt64(ByteBuffer buffer) {
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    // a signed 16.16 fixed-point value
    public static double readFixed16(ByteBuffer buffer) {
        return buffer.getInt() / 65536.0;
    }

    // a signed 2.30 fixed-point value
    public static double readFixed32(ByteBuffer buffer) {
        return buffer.getInt() / 1073741824.0;
    }
}
