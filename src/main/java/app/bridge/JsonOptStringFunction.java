/*
 * Shared stateless transformer that reads one decoded key from a JSONObject with optString, so a
 * missing key gives an empty string instead of an exception.
 */
package app.bridge;

import java.util.List;

import org.json.JSONObject;

import app.ads.Transformer;
import app.text.Strings;

public final class JsonOptStringFunction implements Transformer {
    // singleton:
    public static final Transformer INSTANCE = new JsonOptStringFunction();

    @Override
    public final Object apply(Object json) {
        List<String> list = ClickUrlProcessor.clickPathHints;
        return ((JSONObject) json).optString(Strings.decode("JgA/"));
    }
}
