/*
 * Holds string constants obtained through Strings.decode when the class is initialised, plus a
 * shared Label whose toString returns its text field.
 */
package util;

import text.Strings;

public class Label {
    public static final String textC = Strings.decode("");

    public static final String textD = Strings.decode("");

    public static final String textE = Strings.decode("");

    public static final String textF = Strings.decode("");

    public static final String textG = Strings.decode("");

    public static final String textH = Strings.decode("");

    public static final String textI = Strings.decode("");

    public static final String textJ = Strings.decode("");

    /**
     * Public and not final, so the four entries and the array itself can be replaced by other
     * code.
     */
    public static String tokens[] = new String[]{
            Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode("")
    };

    public static Label INSTANCE = new Label();

    public String text = Strings.decode("");

    @Override
    public String toString() {
        return text;
    }
}
