/*
 * Holds two public static arrays, primaryLabels and secondaryLabels, of fourteen strings each;
 * every entry comes from Strings.decode and is computed once when the class is initialized.
 */
package app.measurement2;

import text.Strings;

public final class LogStrings {
    public static final String[] primaryLabels = {Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode("")};
    /**
     * Same length as primaryLabels: fourteen entries.
     */
    public static final String[] secondaryLabels = {Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode("")};
}
