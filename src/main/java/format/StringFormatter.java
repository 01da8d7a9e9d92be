package format;

import text.Strings;

public final class StringFormatter {
    // appends the prefix, the first number, the text between and the second number; returns what the builder holds
    public static String build(String prefix, StringBuilder builder, int first, String between, int second) {
        builder.append(Strings.decode(prefix));
        builder.append(first);
        builder.append(Strings.decode(between));
        builder.append(second);
        return builder.toString();
    }

    public static String build(String prefix, StringBuilder builder, long first, String between, long second) {
        builder.append(Strings.decode(prefix));
        builder.append(first);
        builder.append(Strings.decode(between));
        builder.append(second);
        return builder.toString();
    }
}
