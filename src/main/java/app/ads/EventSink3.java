/*
 * Receives named events, either as a JSONObject or as a map of parameters.
 */
package app.ads;

import java.util.Map;

import org.json.JSONObject;

public interface EventSink3 {
    void onJson(String name, JSONObject json);

    void onReport(String name, Map<String, ?> params);
}
