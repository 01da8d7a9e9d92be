/*
 * Holds one shared default Feature, built from a looked-up name and the long value 1, and a
 * one-element array containing that same Feature.
 */
package ads;

import app.playservices.Feature;
import text.Strings;

public final class AdConstants {
    public static final Feature DEFAULT_FEATURE = new Feature(Strings.lookup(""), 1L);
    public static final Feature[] DEFAULT_KEYS = {DEFAULT_FEATURE};
}
