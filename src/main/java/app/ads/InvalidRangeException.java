/*
 * IllegalArgumentException whose message StringFormatter builds from the two given integers.
 */
package app.ads;

import format.StringFormatter;

public final class InvalidRangeException extends IllegalArgumentException {
    public InvalidRangeException(int first, int second) {
        super(StringFormatter.build("", new StringBuilder(54), first, "", second));
    }
}
