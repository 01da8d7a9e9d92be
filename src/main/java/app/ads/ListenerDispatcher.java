/*
 * dispatchOnce notifies registered AdCloseListeners of onClose on its first call. Later calls see
 * done set and do nothing, and synchronization stops two threads from both passing the check.
 */
package app.ads;

import java.util.Set;

public final class ListenerDispatcher extends ListenerRegistry<AdCloseListener> {
    public boolean done;

    public ListenerDispatcher(Set<ListenerExecutorPair<AdCloseListener>> set) {
        super(set);
        done = false;
    }

    public final synchronized void dispatchOnce() {
        if (!done) {
            notifyListeners(AdCloseListener::onClose);
            done = true;
        }
    }
}
