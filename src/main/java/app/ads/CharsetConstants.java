/*
 * Holds a zero constant. Loading the class looks up a charset by name, which throws if the charset
 * is unsupported.
 */
package app.ads;

import app.ads.StringDecoder;

import java.nio.charset.Charset;

public final class CharsetConstants {
    
    public static final int defaultValue;
    
    static {
        defaultValue = 0;

        Charset.forName(StringDecoder.decode(""));
    }
}
