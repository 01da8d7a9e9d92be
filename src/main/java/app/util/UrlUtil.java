package app.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    /** The group of the first match of the regex in the input, or null. */
    public static String match(String regex, String input, int group) {
        if (input == null) {
            return null;
        }
        Matcher m = Pattern.compile(regex).matcher(input);
        return m.find() ? m.group(group) : null;
    }

    public static String find(String input, String regex, int group) {
        return match(regex, input, group);
    }

    public static String formatDate(String format, int year, int month, int day) {
        return String.format(Locale.getDefault(), format, year, month, day);
    }

    /** The link made of a base and a path, with one slash where both have one. */
    public static String join(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }
}
