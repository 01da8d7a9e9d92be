/*
 * create puts the action into params under one fixed key. getParams returns a new HashMap, so
 * changes the caller makes to it don't reach params.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import app.ads.StringDecoder;

/**
 * An ad event to report: its action and its parameters.
 */
public final class EventRecord {
    public final HashMap<String, String> params = new HashMap<>();

    public static EventRecord create(String action) {
        EventRecord event = new EventRecord();
        event.params.put(StringDecoder.decode(""), action);
        return event;
    }

    public final Map<String, String> getParams() {
        return new HashMap<>(this.params);
    }
}
