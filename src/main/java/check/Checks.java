package check;

import text.Strings;

public final class Checks {

    // appends the text to the builder and returns what it holds
    public static String build(String text, StringBuilder builder) {
        builder.append(Strings.decode(text));
        return builder.toString();
    }
}
