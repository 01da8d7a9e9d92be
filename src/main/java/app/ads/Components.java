package app.ads;

/**
 * What an ad component is built from: its request and configuration, and the listener sets that it notifies when it
 * starts and stops. A {@link ComponentHolder} takes its parts from here.
 */
public final class Components {
    public final AdRequest adRequest;
    public final AdConfig2 adConfig;
    public final ContextEventHandler eventHandler;
    public final ListenerBroadcaster broadcaster;
    public final Visitor visitor;
    public final ItemListStub itemList;
    public final AdListenerHub2 listenerHub;
    public final ListenerHolder listenerHolder;

    public Components(AdRequest adRequest, AdConfig2 adConfig, ContextEventHandler eventHandler,
            ListenerBroadcaster broadcaster, Visitor visitor, ItemListStub itemList, AdListenerHub2 listenerHub,
            ListenerHolder listenerHolder) {
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.eventHandler = eventHandler;
        this.broadcaster = broadcaster;
        this.visitor = visitor;
        this.itemList = itemList;
        this.listenerHub = listenerHub;
        this.listenerHolder = listenerHolder;
    }
}
