package r2;

/** The code's hidden strings pass through here: each method returns its argument unchanged. */
public final class a_2 {

    public static String a(String s) {
        return s;
    }
}
