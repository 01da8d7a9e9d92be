package app.ads;

// A mediation adapter made for one ad response, the listener its events go to, and the adapter's class name.
public final class EventSink4<AdapterT, ListenerT> {
    public final AdapterT adapter;
    public final ListenerT listener;
    public final String adapterName;

    public EventSink4(AdapterT adapter, ListenerT listener, String adapterName) {
        this.adapter = adapter;
        this.listener = listener;
        this.adapterName = adapterName;
    }
}
