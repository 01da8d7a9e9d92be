/*
 * Unchecked exception whose only constructor takes no arguments and sets a fixed encoded message.
 */
package app.proto;

import strings.Strings;

public final class DecodeException extends RuntimeException {
    public DecodeException() {
        super(Strings.decode("BQQ/FjgELE04AjtBIQwqECADKEM6BD0QMBEsCW8FIQQgASpNaU1nLyEVKUUrFicZJg4tQS8KLA8tTSEMPEEoAC0GOwAmDS1BOw0wACFNKQotDSgWeRQsHypDJQg/FjANLkRh"));
    }
}
