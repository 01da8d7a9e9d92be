/*
 * Forwards each swipe-gesture click to the registered Notifier listeners through notifyListeners,
 * using the listener-executor pairs given at construction.
 */
package app.ads;

import java.util.Set;

public final class ListenerSet5 extends ListenerRegistry<Notifier> implements Notifier {
    @Override
    public final void onAdSwipeGestureClicked() {
        notifyListeners(Notifier::onAdSwipeGestureClicked);
    }

    public ListenerSet5(Set<ListenerExecutorPair<Notifier>> listeners) {
        super(listeners);
    }
}
