package strings;

/** The code's hidden strings pass through here: each method returns its argument unchanged. */
public final class Strings {

    public static String a(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }
}
