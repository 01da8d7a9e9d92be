package strings;

/** The code's hidden strings pass through here: each method returns its argument unchanged. */
public final class BinaryDecoder {

    public static String decode(String s) {
        return s;
    }
}
