/*
 * Returns a new builder holding the given text, where a null argument becomes "null".
 */
package app.util;

public final class StringBuilders {

    public static StringBuilder newStringBuilder(String initialText) {
        StringBuilder builder = new StringBuilder();
        builder.append(initialText);
        return builder;
    }
}
