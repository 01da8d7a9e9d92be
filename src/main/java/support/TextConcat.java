package support;

import strings.Strings;

public final class TextConcat {

    // appends the prefix, the value and the suffix to the builder and returns what it holds
    public static String wrap(String prefix, StringBuilder builder, String value, String suffix) {
        builder.append(Strings.decode(prefix));
        builder.append(value);
        builder.append(Strings.decode(suffix));
        return builder.toString();
    }
}
