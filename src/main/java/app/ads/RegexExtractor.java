/*
 * Compiles a pattern from a feature flag once, at construction, and returns the first substring of
 * an input that matches it.
 */
package app.ads;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RegexExtractor {

    public final Pattern pattern;

    public RegexExtractor() {
        Pattern patternNotation = null;

        // An invalid pattern leaves pattern null, and extract then returns null for every input
        // instead of throwing.
        try {
            patternNotation = Pattern.compile(
                    FeatureFlags.instance.store.get(Flags.textSetting279)
            );
        } catch (PatternSyntaxException ignored) {}

        pattern = patternNotation;
    }

    // Returns the first match of the configured pattern, or null.
    public final String extract(final String input) {
        String regexMatch = null;

        if (pattern != null && input != null) {
            final Matcher matcher = pattern.matcher(input);
            // find searches anywhere in the input, so a pattern a+ on xaay yields aa.
            if (matcher.find()) {
                regexMatch = matcher.group();
            }
        }
        return regexMatch;
    }
}
