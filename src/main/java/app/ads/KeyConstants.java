/*
 * Holds allowedKeys, an immutable list of two decoded strings, built once when the class is
 * initialised.
 */
package app.ads;

import text.Strings;

public final class KeyConstants {
    public static final ImmutableList<String> allowedKeys;

    static {
        // Decoded values that are not kept.
        Strings.decode("");
        Strings.decode("");
        allowedKeys = ImmutableList.of(
                Strings.decode(""), Strings.decode("")
        );
        Strings.decode("");
        Strings.decode("");
    }
}
