package unicode;

/** Tests on single bytes of UTF-8 text. */
public final class Utf8Checks {

    /** A byte that is a whole character by itself. */
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    /** A byte that cannot follow the first byte of a character (trailing bytes are 10xxxxxx). */
    public static boolean isNotTrailingByte(byte b) {
        return b > (byte) 0xBF;
    }
}
