/*
 * Unchecked exception whose only constructor sets a fixed message, decoded through Strings.decode
 * when the exception is created.
 */
package app.ads;

import text.Strings;

public final class AdInitializationException extends RuntimeException {
    public AdInitializationException() {
        super(Strings.decode("BQQ/FjgELE04AjtBIQwqECADKEM6BD0QMBEsCW8FIQQgASpNaU1nLyEVKUUrFicZJg4tQS8KLA8tTSEMPEEoAC0GOwAmDS1BOw0wACFNKQotDSgWeRQsHypDJQg/FjANLkRh"));
    }
}
