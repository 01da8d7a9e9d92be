package app.util;

import text.Strings;

public final class TextAppender {

    /**
     * Appends a labeled integer to a StringBuilder and returns the result.
     * Resolves the encoded label, appends the label and value,
     * then converts to String.
     *
     * @param encodedLabel  encoded label string
     * @param stringBuilder the builder to append to
     * @param value         the integer value to append after the label
     * @return the built String
     */
    public static String appendLabelled(String encodedLabel, StringBuilder stringBuilder, int value) {
        String label = Strings.resolve(encodedLabel);
        stringBuilder.append(label).append(value);
        return stringBuilder.toString();
    }

    public static String appendLabelled(String encodedLabel, StringBuilder stringBuilder, long value) {
        String label = Strings.resolve(encodedLabel);
        stringBuilder.append(label).append(value);
        return stringBuilder.toString();
    }
}
