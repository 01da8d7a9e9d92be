package app.util;

import text.Strings;

public final class TagAppender {

    /**
     * Appends a labeled integer to a StringBuilder and returns a second resolved string.
     *
     * @param encodedLabel  encoded label string
     * @param stringBuilder the builder to append to
     * @param value         the integer value to append after the label
     * @param encodedTag    encoded string that is resolved and returned
     * @return the resolved second string; it is not appended to the builder
     */
    public static String appendLabelledPair(String encodedLabel, StringBuilder stringBuilder,
                                            int value, String encodedTag) {
        // Resolve the label and append it with the integer value
        String label = Strings.resolve(encodedLabel);
        stringBuilder.append(label).append(value);

        return Strings.resolve(encodedTag);
    }
}
