/*
 * Caches one EventSink4 per key, created on first request from the factory's sender, a new
 * ProxyController and the key. Later requests for the same key return the cached sink and ignore
 * their JSON. All lookup and insertion happens under the instance lock, so concurrent callers for
 * one key share one sink.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class ModelCache implements AdapterLoader3<RequestSender, ProxyController>
{
    public final RequestSenderFactory factory;
    @GuardedBy("this")
    public final Map<String, EventSink4<RequestSender, ProxyController>> cache;

    public ModelCache(final RequestSenderFactory factory) {
        this.cache = new HashMap<String, EventSink4<RequestSender, ProxyController>>();
        this.factory = factory;
    }

    @Override
    public final EventSink4<RequestSender, ProxyController> loadAdapter(final String key, final JSONObject jsonObject) throws BridgeException {
        synchronized (this) {
            EventSink4<RequestSender, ProxyController> eventSink4;
            // The factory runs only on a miss and before put, so if it throws BridgeException
            // nothing is cached and the next call tries again.
            if ((eventSink4 = this.cache.get(key)) == null) {
                eventSink4 = new EventSink4<RequestSender, ProxyController>(this.factory.create(key, jsonObject), new ProxyController(), key);
                this.cache.put(key, eventSink4);
            }
            return eventSink4;
        }
    }
}
