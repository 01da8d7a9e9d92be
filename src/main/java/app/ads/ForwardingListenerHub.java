/*
 * Wraps a ListenerHub, passing handler registration and plain messages on to it while keeping its
 * own set of the registered name and handler pairs. The JSON, map and pair helpers pass this hub,
 * not the delegate, to Utils2.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import ads.MessageSink;

import util.Utils2;

public final class ForwardingListenerHub implements MessageSink, ListenerHub {
    public final ListenerHub delegate;
    /**
     * SimpleEntry compares both key and value, so the new entry built in removeHandler matches the
     * one that was added, and adding the same pair twice keeps a single entry.
     */
    public final HashSet<AbstractMap.SimpleEntry<String, ParameterizedHandler<? super ListenerHub>>> listeners;

    public ForwardingListenerHub(ListenerHub delegate) {
        this.delegate = delegate;
        this.listeners = new HashSet<>();
    }

    @Override
    public final void removeHandler(String str, ParameterizedHandler<? super ListenerHub> parameterizedHandler) {
        this.delegate.removeHandler(str, parameterizedHandler);
        this.listeners.remove(new AbstractMap.SimpleEntry(str, parameterizedHandler));
    }

    @Override
    public final void sendMessage(String str) {
        this.delegate.sendMessage(str);
    }

    @Override
    public final void postJson(String str, JSONObject jSONObject) {
        // Turns the object into a string first, so a null jSONObject throws NullPointerException
        // before anything is sent.
        Utils2.sendPair(this, str, jSONObject.toString());
    }

    @Override
    public final void addHandler(String str, ParameterizedHandler<? super ListenerHub> parameterizedHandler) {
        this.delegate.addHandler(str, parameterizedHandler);
        this.listeners.add(new AbstractMap.SimpleEntry(str, parameterizedHandler));
    }

    @Override
    public final void sendMap(String str, Map map) {
        Utils2.sendMap(this, str, map);
    }

    @Override
    public final void sendJson(String str, JSONObject jSONObject) {
        Utils2.sendJson(this, str, jSONObject);
    }

    @Override
    public final void postString(String str, String value) {
        Utils2.sendPair(this, str, value);
    }
}
