/*
 * Declares named feature flags with defaults: two strings, one long defaulting to 2000, and five
 * booleans. Every key comes from Strings.decode.
 */
package app.ads;

import text.Strings;

public final class FlagConfig {
    public static final Flag<String> serverUrls = Flag.ofString(Strings.decode(""), Strings.decode(""));
    public static final Flag<String> fallbackUrls = Flag.ofString(Strings.decode(""), Strings.decode(""));
    public static final Flag<Long> timeoutMillis = Flag.ofLong(Strings.decode(""), 2000L);
    public static final Flag<Boolean> debugEnabled = Flag.ofBoolean(Strings.decode(""), false);
    public static final Flag<Boolean> loggingEnabled = Flag.ofBoolean(Strings.decode(""), true);
    public static final Flag<Boolean> cacheEnabled = Flag.ofBoolean(Strings.decode(""), false);
    public static final Flag<Boolean> retryEnabled = Flag.ofBoolean(Strings.decode(""), false);
    public static final Flag<Boolean> sandboxEnabled;

    static {
        Strings.decode("");
        Strings.decode("");
        // sandboxEnabled is assigned in the static block, after the decode calls above it, with a
        // default of true.
        sandboxEnabled = Flag.ofBoolean(Strings.decode(""), true);
    }
}
