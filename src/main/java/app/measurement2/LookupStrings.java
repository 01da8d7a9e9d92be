/*
 * Holds four string tables, each filled through Strings.lookup when the class initializes, so the
 * tables are complete before encode or decode first runs. Two of these tables, plainNames and
 * encodedNames, feed the conversions. encode passes its argument to StringUtils.mapValue with
 * encodedNames as the first table and plainNames as the second. decode passes the same two tables
 * in the opposite order.
 */
package app.measurement2;

import strings.Strings;
import app.util.StringUtils;

public final class LookupStrings {
    /**
     * Has 33 entries, the same count as encodedNames; the two arrays are always passed to mapValue
     * together, so keep their lengths in step when editing either one.
     */
    public static final String[] plainNames = {
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup("")
    };
    /**
     * Has a single entry and is not passed to encode or decode.
     */
    public static final String[] trailerNames = {Strings.lookup("")};
    public static final String[] encodedNames = {
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup("")
    };
    /**
     * Has 20 entries and is not passed to encode or decode.
     */
    public static final String[] pathNames = {
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup(""),
        Strings.lookup("")
    };

    /**
     * The lookup runs from encodedNames to plainNames.
     */
    public static String encode(String encoded) {
        return StringUtils.mapValue(encoded, encodedNames, plainNames);
    }

    /**
     * Reverses encode's table order, looking up from plainNames to encodedNames.
     */
    public static String decode(String plain) {
        return StringUtils.mapValue(plain, plainNames, encodedNames);
    }
}
