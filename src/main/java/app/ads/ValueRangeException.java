/*
 * Checked exception whose message is built from four integers placed between fixed text pieces, in
 * a StringBuilder presized to 82 characters and passed through Checks.build.
 */
package app.ads;

import check.Checks;

public final class ValueRangeException extends Exception {
    public ValueRangeException(int first, int second, int third, int fourth) {
        super(Checks.build("", (new StringBuilder(82)).append(Strings.StringDecoder.decode("")).append(first).append(Strings.StringDecoder.decode("")).append(second).append(Strings.StringDecoder.decode("")).append(third).append(Strings.StringDecoder.decode("")).append(fourth)));
    }
}
