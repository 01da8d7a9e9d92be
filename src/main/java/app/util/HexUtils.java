/*
 * Byte-to-hex encoding with uppercase digits and char comparison with optional case folding.
 */
package app.util;

public class HexUtils {

    /**
     * Writes two chars per byte, high nibble first; masking after the shift drops sign extension,
     * so -1 becomes "FF" and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length << 1];
        char[] map = new char[]{'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F'};
        for (int j = 0, i = 0; j < bytes.length; j++) {
            hexChars[i++] = map[(bytes[j] >>> 4) & 0x0F];
            hexChars[i++] = map[bytes[j] & 0x0F];
        }
        return new String(hexChars);
    }

    public static final boolean charsMatch(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (ignoreCase) {
            char upperCase = Character.toUpperCase(c1);
            char upperCase2 = Character.toUpperCase(c2);
            // Comparing the lowercase forms of the uppercased chars also matches characters whose
            // uppercase forms differ but whose lowercase forms agree.
            if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
                return true;
            }
        }
        return false;
    }
}
