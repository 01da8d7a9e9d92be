/*
 * Listener registry that is itself resettable: reset forwards the call to the registered
 * Resettable2 listeners through notifyListeners.
 */
package app.ads;

import java.util.Set;

public final class ResetListenerSet extends ListenerRegistry<Resettable2> implements Resettable2 {
    public ResetListenerSet(Set<ListenerExecutorPair<Resettable2>> set) {
        super(set);
    }

    @Override
    public final void reset() {
        notifyListeners(Resettable2::reset);
    }
}
