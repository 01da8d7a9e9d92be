package text;

/** The code's hidden strings pass through here: each method returns its argument unchanged. */
public final class StringCodec {

    public static String decode(String s) {
        return s;
    }
}
