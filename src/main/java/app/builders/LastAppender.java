package app.builders;

import app.strings.Strings;

public final class LastAppender {
    /** Appends the value and then the hidden tail to the builder, and returns the text. */
    public static String append(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(Strings.decode(tail));
        return builder.toString();
    }
}
