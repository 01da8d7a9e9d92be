/*
 * Inserts strings into text relative to two case-insensitive patterns. The strings go after the
 * first HEAD_PATTERN match if there is one; otherwise they go at the very start, but only when
 * PREFIX_PATTERN does not match either.
 */
package app.ads;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.StringDecoder;

public final class StringInjector {
    // Both patterns are compiled with flag 2 (case-insensitive).
    public static final Pattern HEAD_PATTERN = Pattern.compile(StringDecoder.decode(""), 2);
    public static final Pattern PREFIX_PATTERN = Pattern.compile(StringDecoder.decode(""), 2);

    public static String insertAfterPrefix(String input, String... inserts) {
        int count = inserts.length;
        // With no inserts the input object itself is returned.
        if (count == 0) {
            return input;
        }

        StringBuilder buffer = new StringBuilder();
        Matcher headMatcher = HEAD_PATTERN.matcher(input);
        boolean hasHead = headMatcher.find();

        if (hasHead) {
            // Example: input "abcd" with a head match ending at 2 yields "ab", then the inserts,
            // then "cd"; null inserts are skipped.
            int headEnd = headMatcher.end();
            buffer.append(input.substring(0, headEnd));
            for (int i = 0; i < count; i++) {
                String insert = inserts[i];
                if (insert != null) {
                    buffer.append(insert);
                }
            }
            buffer.append(input.substring(headEnd));
        } else {
            Matcher prefixMatcher = PREFIX_PATTERN.matcher(input);
            boolean hasPrefix = prefixMatcher.find();
            // When PREFIX_PATTERN matches but HEAD_PATTERN does not, nothing is inserted and the
            // result equals the input.
            if (!hasPrefix) {
                for (int i = 0; i < count; i++) {
                    String insert = inserts[i];
                    if (insert != null) {
                        buffer.append(insert);
                    }
                }
            }
            buffer.append(input);
        }

        return buffer.toString();
    }
}
