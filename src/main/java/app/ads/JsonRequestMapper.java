/*
 * Maps a list to a ColorTheme, combining it with fields from a stored JSON object and a count from
 * the parser's options. A null or empty list yields null.
 */
package app.ads;

import java.util.List;

import org.json.JSONObject;

import app.ads.StringDecoder;

public final class JsonRequestMapper
        implements Transformer {
    public final ConfigParser configReader;

    public final JSONObject config;

    public JsonRequestMapper(ConfigParser configParser, JSONObject config) {
        configReader = configParser;
        this.config = config;
    }

    @Override
    public final Object apply(Object value) {
        ConfigParser configParser = configReader;
        JSONObject jsonObject = config;
        List list = (List) value;

        // A null parser fails here with NullPointerException, before the list is inspected.
        configParser.getClass();

        if (list == null)
            return null;

        if (list.isEmpty())
            return null;

        String str = jsonObject.optString(StringDecoder.decode(""));
        Integer firstValue = ConfigParser.optInteger(jsonObject, StringDecoder.decode(""));
        Integer secondValue = ConfigParser.optInteger(jsonObject, StringDecoder.decode(""));
        int i = jsonObject.optInt(StringDecoder.decode(""), -1);
        boolean bool = jsonObject.optBoolean(StringDecoder.decode(""));
        int j = jsonObject.optInt(StringDecoder.decode(""), 1000);
        int k = jsonObject.optInt(StringDecoder.decode(""), 4000);
        // A non-positive value, including the default -1 used when the key is absent, becomes null
        // rather than a number.
        Integer positiveValue = null;
        if (i > 0)
            positiveValue = Integer.valueOf(i);
        // The two ints are summed; when both keys are absent this is 1000 + 4000 = 5000.
        int m = j + k;
        // The parser's options must be a ParcelableAdOptions, or this cast fails.
        int n = ((ParcelableAdOptions) configParser.options).maxAdCount;
        return new ColorTheme(str, list, firstValue, secondValue, positiveValue, m, n, bool);
    }
}
