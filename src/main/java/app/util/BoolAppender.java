package app.util;

import text.Strings;

public final class BoolAppender {

    /** Appends the value and then the hidden label to the builder, and returns the text. */
    public static String append(StringBuilder stringBuilder, boolean value, String encodedLabel) {
        stringBuilder.append(value).append(Strings.resolve(encodedLabel));
        return stringBuilder.toString();
    }
}
