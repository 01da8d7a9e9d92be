/*
 * Logs a fixed verbose line, then the JSONObject pretty-printed with a two-space indent, and
 * returns the same object unchanged.
 */
package app.ads;

import app.util.LogUtils;
import app.ads.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonLogger implements ThrowingFunction {
    public static final ThrowingFunction INSTANCE = new JsonLogger();

    @Override
    public final Object apply(Object json) throws JSONException {
        JSONObject obj = (JSONObject) json;
        LogUtils.logVerbose(StringDecoder.decode(""));
        LogUtils.logVerbose(obj.toString(2));
        return obj;
    }
}
