package app.ads;

import java.util.Set;

import ads.AdManager;

/** The registered full-screen content callbacks, each with the executor it is called on. */
public final class ListenerSet2 extends ListenerRegistry<AdManager.FullScreenCallback> {
    public ListenerSet2(Set<ListenerExecutorPair<AdManager.FullScreenCallback>> listeners) {
        super(listeners);
    }
}
