/*
 * Declares one string flag, built by Flag.ofString with an empty default.
 */
package app.ads;

public final class AdPolicy {
        public static final Flag<String> BLOCKED_KEYWORDS = Flag.ofString(Strings.StringDecoder.decode(""), "");
}
