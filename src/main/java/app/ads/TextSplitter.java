package app.ads;

/** Splits a text at each separator character into its parts, empty ones included. */
public final class TextSplitter {
    public final CharSeparator separator;

    public TextSplitter(CharSeparator separator) {
        this.separator = separator;
    }

    public static TextSplitter on(CharSeparator separator) {
        return new TextSplitter(separator);
    }

    public final Iterable<String> split(CharSequence text) {
        return new JoinedIterable(this, text);
    }
}
