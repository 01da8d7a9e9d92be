package app.util;

import text.Strings;

public final class LongAppender {

    /** Appends the number and then the hidden label to the builder, and returns the text. */
    public static String append(StringBuilder stringBuilder, long value, String encodedLabel) {
        stringBuilder.append(value).append(Strings.resolve(encodedLabel));
        return stringBuilder.toString();
    }
}
