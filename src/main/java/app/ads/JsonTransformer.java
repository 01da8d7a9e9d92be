package app.ads;

import org.json.JSONObject;

/** Turns a JSON object into the value a request or a response carries (a body stream, a parsed object). */
public interface JsonTransformer {
    Object convert(JSONObject json);
}
