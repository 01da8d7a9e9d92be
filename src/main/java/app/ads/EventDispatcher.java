/*
 * Acts as a single EventListener4 that fans each event out to the listener-executor pairs it was
 * built with, by passing ListenerRegistry a Dispatcher holding the event.
 */
package app.ads;

import java.util.Set;

public final class EventDispatcher extends ListenerRegistry<EventListener4> implements EventListener4 {
    public EventDispatcher(Set<ListenerExecutorPair<EventListener4>> set) {
        super(set);
    }

    @Override
    public final void onEvent(AdParcelable adParcelable) {
        notifyListeners(new Dispatcher(adParcelable, 0));
    }
}
