/*
 * This class is itself an AdEventTarget, so one onEvent call here reaches each listener in the set
 * given to the constructor, through the base class's notifyListeners.
 */
package app.ads;

import java.util.Set;

/**
 * Forwards events to the registered listeners.
 */
public final class ListenerBroadcaster extends ListenerRegistry<AdEventTarget> implements AdEventTarget {

    public ListenerBroadcaster(Set<ListenerExecutorPair<AdEventTarget>> listeners) {
        super(listeners);
    }

    @Override
    public final void onEvent() {
        notifyListeners(AdEventTarget::onEvent);
    }
}
