package app.ads;

/** The one character a {@link TextSplitter} splits a text at. */
public final class CharSeparator {
    public final char separator;

    public CharSeparator(char separator) {
        this.separator = separator;
    }

    public final boolean matches(char c) {
        return c == this.separator;
    }
}
