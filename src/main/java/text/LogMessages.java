package text;

public final class LogMessages {

    /** Appends the hidden label and then the number to the builder, and returns the hidden tag. */
    public static String append(String encodedTag, StringBuilder builder, int value, String encodedLabel) {
        builder.append(Strings.resolve(encodedLabel)).append(value);
        return Strings.resolve(encodedTag);
    }
}
