/*
 * Loads an adapter from a string and a JSON object into an event sink, throwing BridgeException on
 * failure.
 */
package app.ads;

import org.json.JSONObject;

public interface AdapterLoader3<AdapterT, ListenerT extends ListenerBase> 
{
	EventSink4<AdapterT,ListenerT> loadAdapter(String str, JSONObject json) throws BridgeException;
}
