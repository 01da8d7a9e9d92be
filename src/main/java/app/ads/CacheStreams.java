/*
 * Every value is read through read, which turns end of stream into EOFException, so a truncated
 * entry fails instead of reading as zeros.
 */
package app.ads;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the values of a stored cache entry: little-endian ints and longs, and length-prefixed UTF-8 strings. */
public final class CacheStreams {
    public static int read(InputStream is) throws IOException {
        int b = is.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    public static int readInt(InputStream is) throws IOException {
        int n = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            // Little-endian: the bytes 01 02 00 00 give 0x0201, which is 513.
            n |= read(is) << shift;
        }
        return n;
    }

    public static long readLong(InputStream is) throws IOException {
        long n = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            // The cast comes before the shift because an int shift uses only the low five bits of
            // its distance.
            n |= ((long) read(is)) << shift;
        }
        return n;
    }

    public static String readString(CacheInput cis) throws IOException {
        long length = readLong(cis);
        // Rejects a negative length, one past the entry's remaining bytes or one beyond int range,
        // before allocating.
        if (length < 0 || length > cis.bytesRemaining() || (int) length != length) {
            throw new IOException(String.valueOf(length));
        }
        byte[] bytes = new byte[(int) length];
        new DataInputStream(cis).readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
