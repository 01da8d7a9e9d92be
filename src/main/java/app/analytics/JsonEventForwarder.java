/*
 * Turns observed events into JSON text and hands that text to a single registered EventCallback.
 * onEvent does nothing until register has stored a listener. After that, each event name and
 * bundle is serialized by toJson, prefixed with eventPrefix and passed to the listener.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.EventCallback;
import app.dispatch.EventPublisher;
import app.logging.AppLogger;
import app.strings.Strings;

public class JsonEventForwarder implements EventObserver, EventPublisher {

    public static final String eventKey = Strings.decode("");
    public static final String paramsKey = Strings.decode("");
    public static final String eventPrefix = Strings.decode("");
    public EventCallback listener;

    /**
     * Copies every bundle entry into a nested object, then stores the event name under eventKey
     * and that object under paramsKey, so the output has two top-level keys.
     */
    public static String toJson(final String s, final Bundle bundle) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        final Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            final String s2 = (String) iterator.next();
            jsonObject2.put(s2, bundle.get(s2));
        }
        jsonObject.put(JsonEventForwarder.eventKey, s);
        jsonObject.put(JsonEventForwarder.paramsKey, jsonObject2);
        return jsonObject.toString();
    }

    @Override
    public void onEvent(final String s, final Bundle bundle) {
        // The field is read once into a local, so a concurrent register cannot change it between
        // the null check and the call.
        final EventCallback listener = this.listener;
        if (listener == null) {
            return;
        }
        try {
            listener.handle(JsonEventForwarder.eventPrefix + toJson(s, bundle));
        } catch (JSONException ex) {
            AppLogger.instance.warn(Strings.decode(""));
        }
    }

    @Override
    public void register(final EventCallback listener) {
        this.listener = listener;
        AppLogger.instance.info(Strings.decode(""));
    }
}
