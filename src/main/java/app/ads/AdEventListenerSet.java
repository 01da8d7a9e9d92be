/*
 * Concrete listener registry for AdEventListener entries, built from listener–executor pairs.
 */
package app.ads;

import java.util.Set;

public final class AdEventListenerSet extends ListenerRegistry<AdEventListener> {
    public AdEventListenerSet(Set<ListenerExecutorPair<AdEventListener>> set) {
        super(set);
    }
}
