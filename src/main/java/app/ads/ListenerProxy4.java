/*
 * Event listener stub that forwards each received AdParcelable to the delegate of its EventSink4
 * through handleEvent.
 */
package app.ads;

public final class ListenerProxy4 extends EventListenerStub {
    public final EventSink4<AdEventTarget, DelegatingListener2> listener;

    public ListenerProxy4(EventSink4 eventSink) {
        listener = eventSink;
    }

    @Override
    public final void onEvent(AdParcelable adParcelable) {
        listener.delegate.handleEvent(adParcelable);
    }
}
