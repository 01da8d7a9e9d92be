package ads;

import java.util.Map;

import org.json.JSONObject;

// Sends messages to an ad's web view: a raw script message, or a named event with a string, JSON or map payload.
public interface MessageSink {
    void sendMessage(String message);

    void postJson(String name, JSONObject json);

    void sendMap(String name, Map map);

    void sendJson(String name, JSONObject json);

    void postString(String name, String value);
}
