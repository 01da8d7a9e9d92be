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

    public static String appendLabelled(String encodedLabel, StringBuilder stringBuilder, String value) {
        String label = Strings.resolve(encodedLabel);
        stringBuilder.append(label).append(value);
        return stringBuilder.toString();
    }

    /** Appends the value and then the hidden label to the builder, and returns the text. */
    public static String append(StringBuilder stringBuilder, String value, String encodedLabel) {
        stringBuilder.append(value).append(Strings.resolve(encodedLabel));
        return stringBuilder.toString();
    }
}
