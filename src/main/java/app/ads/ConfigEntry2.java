/*
 * Reads one JSON object from a JsonReader and keeps it whole in json. It then pulls two optional
 * strings and one optional nested object from it under fixed decoded keys. Because optString is
 * given a null fallback and optJSONObject returns null when nothing matches, a missing or
 * mismatched key leaves that field null instead of throwing.
 */
package app.ads;

import android.util.JsonReader;

import app.ads.StringDecoder;
import app.ads2.JsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEntry2 {

    public final JSONObject json;
    public final String name;
    public final String value;
    public final JSONObject extras;

    public ConfigEntry2(JsonReader reader) throws IOException, JSONException {
        json = JsonUtils.readJsonObject(reader);

        name = json.optString(StringDecoder.decode(""), null);
        value = json.optString(StringDecoder.decode(""), null);
        extras = json.optJSONObject(StringDecoder.decode(""));
    }
}
