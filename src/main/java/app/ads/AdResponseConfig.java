/*
 * Builds an immutable ad response configuration from a JSON object. Each key is read with the
 * lenient opt getters, so a missing or mistyped key yields a default (empty string, 0 or false)
 * instead of an exception. Two flags are stored as strings and recognised by isTrueString.
 */
package app.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdResponseConfig {
    public final String identifier;
    public final boolean secure;
    public final List<String> tags;
    public final String label;
    public final int ordering;
    public final JSONObject metadata;
    public final String name;
    public final boolean enabled;
    public final String source;

    public AdResponseConfig(JSONObject params) {
        identifier = params.optString(Strings.StringDecoder.decode(""));
        name = params.optString(Strings.StringDecoder.decode(""));
        label = params.optString(Strings.StringDecoder.decode(""));
        // isTrueString accepts only two exact spellings, so any other value gives false.
        enabled = isTrueString(params.optString(Strings.StringDecoder.decode("")));
        // The two-argument optString supplies its own default when the key is absent, and that
        // default is checked instead.
        secure = isTrueString(params.optString(Strings.StringDecoder.decode(""), Strings.StringDecoder.decode("")));
        params.optString(Strings.StringDecoder.decode(""));
        params.optString(Strings.StringDecoder.decode(""));
        String tagsString = params.optString(Strings.StringDecoder.decode(""));
        // String.split takes a regular expression and drops trailing empty pieces. A missing key
        // still yields a one-element list holding an empty string, and the list has a fixed size.
        tags = tagsString == null ? null : Arrays.asList(tagsString.split(Strings.StringDecoder.decode("")));
        // Example: a value of 1 gives -2, while 0, a missing key or any other number gives 1.
        ordering = params.optInt(Strings.StringDecoder.decode(""), 0) == 1 ? -2 : 1;
        params.optString(Strings.StringDecoder.decode(""));
        params.optBoolean(Strings.StringDecoder.decode(""));
        JSONObject metadata = params.optJSONObject(Strings.StringDecoder.decode(""));
        // metadata is never null: an absent or non-object value becomes a new empty JSONObject.
        this.metadata = metadata == null ? new JSONObject() : metadata;
        params.optString(Strings.StringDecoder.decode(""));
        params.optBoolean(Strings.StringDecoder.decode(""));
        source = params.optString(Strings.StringDecoder.decode(""));
    }

    /**
     * A null-safe, case-sensitive match against the two accepted strings.
     */
    public static boolean isTrueString(String value) {
        return value != null && (value.equals(Strings.StringDecoder.decode(""))
                || value.equals(Strings.StringDecoder.decode("")));
    }
}
