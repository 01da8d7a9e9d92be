/*
 * Immutable value wrapper around a byte array. The constructor copies its input, and equals and
 * hashCode compare contents. toString renders two characters per byte, and compareTo orders first
 * by length and then byte by byte.
 */
package app.ads;

import java.util.Arrays;

import text.Strings;

public final class HexBytes implements Comparable {
    public final byte[] bytes;

    public HexBytes(byte[] source) {
        this.bytes = Arrays.copyOf(source, source.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof HexBytes)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((HexBytes) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        // Each byte becomes two characters: its high nibble and then its low nibble index into a
        // fixed digit string, so 0xA5 uses indices 10 and 5.
        StringBuilder sb = new StringBuilder(this.bytes.length + this.bytes.length);
        for (byte b : this.bytes) {
            String digits = Strings.decode("");
            sb.append(digits.charAt((b & 255) >> 4));
            sb.append(digits.charAt(b & 15));
        }
        return sb.toString();
    }

    // Shorter arrays sort first; equal lengths compare bytes as signed values.
    @Override
    public final int compareTo(Object obj) {
        HexBytes other = (HexBytes) obj;
        byte[] own = this.bytes;
        int length = own.length;
        byte[] otherBytes = other.bytes;
        int i = 0;
        if (length != otherBytes.length) {
            return length - otherBytes.length;
        }
        while (true) {
            byte[] current = this.bytes;
            if (i >= current.length) {
                return 0;
            }
            // Example: comparing {0x01} with {0x80} gives 1 - (-128) = 129, so {0x80} sorts first.
            // Passing a non-HexBytes throws ClassCastException.
            int diff = current[i] - other.bytes[i];
            if (diff != 0) {
                return diff;
            }
            i++;
        }
    }
}
