package app.format;

import strings.Strings;

public final class TextJoiner {
    // appends the first text, the first number, the second text and the second number; returns what the builder holds
    public static String join(String first, StringBuilder builder, int firstValue, String second, int secondValue) {
        builder.append(Strings.decode(first));
        builder.append(firstValue);
        builder.append(Strings.decode(second));
        builder.append(secondValue);
        return builder.toString();
    }

    // joins the three texts in order
    public static String join(String first, String second, String third) {
        return Strings.decode(first) + Strings.decode(second) + Strings.decode(third);
    }
}
