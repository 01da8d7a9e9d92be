/*
 * Checked exception whose message lists four ints between decoded labels, and which keeps a Format
 * as response.
 */
package app.ads;

import app.util.TextAppender2;
import app.ads.StringDecoder;

public final class SignalException extends Exception {
    public final Format response;

    public SignalException(int first, int second, int third, int fourth, Format format, boolean flag, Exception cause) {
        // The builder starts at 80 characters, and TextAppender2 receives the result between two
        // empty strings.
        super(TextAppender2.appendText("", new StringBuilder(80).append(StringDecoder.decode("")).append(first).append(StringDecoder.decode("")).append(second).append(StringDecoder.decode("")).append(third).append(StringDecoder.decode("")).append(fourth), ""), cause);
        this.response = format;
    }
}
