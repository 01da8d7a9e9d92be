/*
 * Holds four fixed string arrays filled from Strings.get when the class is first initialized.
 * stringTableA and stringTableB have 57 entries each, stringTableC has one and stringTableD has
 * 33. The arrays are built in declaration order, with B filled inside the static block, so A's
 * lookups run first and C and D follow B.
 */
package app.measurement2;

import strings.Strings;

public final class StringTable {

    /**
     * 57 entries, indexes 0 to 56; final fixes only the reference, so an element assigned by any
     * code reaching this field changes what every reader sees.
     */
    public static final String[] stringTableA = new String[]{
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get("")
    };

    /**
     * Filled in the static block below; Java runs field initializers and static blocks in source
     * order, so this array exists before stringTableC and stringTableD are built.
     */
    public static final String[] stringTableB;

    static {
        stringTableB = new String[]{
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
                Strings.get(""), Strings.get("")
        };
    }

    /**
     * A single entry, so index 0 is its only valid index.
     */
    public static final String[] stringTableC = new String[]{Strings.get("")};
    /**
     * 33 entries, indexes 0 to 32; reading beyond that throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] stringTableD = new String[]{
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""), Strings.get(""),
            Strings.get(""), Strings.get(""), Strings.get("")
    };
}
