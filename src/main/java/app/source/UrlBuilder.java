/*
 * Appends baseUrl, the decoded skipParam and urlPath to the given builder, then returns the
 * builder's whole contents, including any text it already held.
 */
package app.source;

import app.strings.Strings;

public final class UrlBuilder {
    public static String appendUrl(StringBuilder origin, String baseUrl, String skipParam, String urlPath) {
        origin.append(baseUrl);
        origin.append(Strings.decode(skipParam).concat(urlPath));
        return origin.toString();
    }
}
