/*
 * Base logger with a factory that picks LogcatLogger or FallbackLogger and tags it with the
 * class's simple name.
 */
package app.ads;

import app.ads.StringDecoder;

public abstract class TagLogger {
    // Chooses the logger implementation from a system property.
    public static TagLogger forClass(Class cls) {
        // An unset property makes getProperty return null, so this line throws. A case-insensitive
        // match selects LogcatLogger.
        if (!System.getProperty(StringDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""))) {
            return new FallbackLogger(cls.getSimpleName());
        }
        return new LogcatLogger(cls.getSimpleName());
    }

    public abstract void log(String str);
}
