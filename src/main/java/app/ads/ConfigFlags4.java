/*
 * Declares one boolean configuration flag, built through BooleanFlag2.createBooleanFlag with a
 * default value of true.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigFlags4 {
    public static final Flag<Boolean> flag = BooleanFlag2.createBooleanFlag(StringDecoder.decode(""), true);

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
