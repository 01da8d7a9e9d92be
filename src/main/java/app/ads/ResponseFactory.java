/*
 * Adapter loader that lets the ResponseParser turn an adapter name and a JSON response into a
 * RequestSender. The sender is then paired with a new DelegatingListener2 and the adapter name.
 */
package app.ads;

import org.json.JSONObject;

public final class ResponseFactory implements AdapterLoader3<RequestSender, DelegatingListener2> {
    public final ResponseParser parser;

    @Override
    public final EventSink4<RequestSender, DelegatingListener2> loadAdapter(
            String adapterName, JSONObject response) throws BridgeException {
        // A BridgeException from parsing propagates, and no sink is built.
        RequestSender sender = parser.parse(adapterName, response);
        return new EventSink4<>(sender, new DelegatingListener2(), adapterName);
    }

    public ResponseFactory(ResponseParser parser) {
        this.parser = parser;
    }
}
