/*
 * Fallback type whose only member is a constant label decoded when the class loads.
 */
package impl.loader;

import text.Strings;

public class DefaultImpl {
    public final static String label = Strings.decode("");
}
