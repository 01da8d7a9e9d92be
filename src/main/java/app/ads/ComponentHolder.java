/*
 * Holds eight collaborators taken from a Components instance, each cast to its concrete type.
 * start first notifies the broadcaster's listeners through onEvent, then dispatches a
 * MultiTypeTask bound to this holder. stop passes null to the event handler's notifyHolder.
 */
package app.ads;

public class ComponentHolder {
    public final AdRequest stateStore;
    public final AdConfig2 configStore;
    public final ContextEventHandler engine;
    public final ListenerBroadcaster scheduler;
    public final Visitor transport;
    public final ItemListStub listener;
    public final AdListenerHub2 provider;
    public final ListenerHolder dispatcher;

    public ComponentHolder(Components builder) {
        // Each cast throws ClassCastException if the matching Components field holds a different
        // type, so construction fails before any listener is notified.
        stateStore = (AdRequest) builder.adRequest;

        configStore = (AdConfig2) builder.adConfig;

        engine = (ContextEventHandler) builder.eventHandler;

        scheduler = (ListenerBroadcaster) builder.broadcaster;

        transport = (Visitor) builder.visitor;

        listener = (ItemListStub) builder.itemList;

        provider = (AdListenerHub2) builder.listenerHub;

        dispatcher = (ListenerHolder) builder.listenerHolder;
    }

    public void start() {
        scheduler.notifyListeners(AdEventTarget::onEvent);
        dispatcher.notifyListeners(new MultiTypeTask(this));
    }

    public void stop() {
        engine.notifyHolder(null);
    }
}
