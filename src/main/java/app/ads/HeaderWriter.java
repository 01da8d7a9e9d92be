/*
 * Writes a seven-byte header into the start of a ByteArrayReader's buffer: four fixed marker
 * bytes, then the length in three bytes, high byte first.
 */
package app.ads;

public final class HeaderWriter {
    public static final int[] sizes = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static void writeHeader(int length, ByteArrayReader out) {
        out.ensureCapacity(7);
        byte[] buf = (byte[]) out.buffer;

        buf[0] = (byte) 0xAC;
        buf[1] = 0x40;
        buf[2] = (byte) 0xFF;
        buf[3] = (byte) 0xFF;

        // Only the low 24 bits of length are kept; 300 becomes 00 01 2C.
        buf[4] = (byte) ((length >> 16) & 0xFF);
        buf[5] = (byte) ((length >> 8) & 0xFF);
        buf[6] = (byte) (length & 0xFF);
    }
}
