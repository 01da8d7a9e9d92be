package format;

import strings.Strings;

public final class TextJoin {

    // appends first, the text and second to the builder and returns what it holds
    public static String join(StringBuilder builder, String first, String text, String second) {
        builder.append(first);
        builder.append(Strings.decode(text));
        builder.append(second);
        return builder.toString();
    }
}
