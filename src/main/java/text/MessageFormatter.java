package text;

public final class MessageFormatter {

    // appends the text, the number and the tail text, and returns what the builder holds
    public static String format(String text, StringBuilder builder, int value, String tail) {
        builder.append(Strings.decode(text));
        builder.append(value);
        builder.append(Strings.decode(tail));
        return builder.toString();
    }
}
