package app.text;

/** The code's hidden strings pass through here: each method returns its argument unchanged. */
public final class TextResolver {

    public static String resolve(String s) {
        return s;
    }
}
