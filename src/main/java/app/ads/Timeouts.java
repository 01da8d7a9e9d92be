/*
 * Defines a single long flag whose key is decoded at class load and whose default value is 60000.
 */
package app.ads;

import app.ads.StringDecoder;

public final class Timeouts {
    public static final Flag<Long> TIMEOUT;

    static {
        StringDecoder.decode("");
        TIMEOUT = Flag.ofLong(StringDecoder.decode(""),
                (long) 60000);
        StringDecoder.decode("");
    }
}
