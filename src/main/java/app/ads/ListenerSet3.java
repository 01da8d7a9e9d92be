/*
 * Listener registry for AdCallback listeners paired with executors, adding no behaviour.
 */
package app.ads;

import java.util.Set;

public final class ListenerSet3 extends ListenerRegistry<AdCallback> {
    public ListenerSet3(Set<ListenerExecutorPair<AdCallback>> set) {
        super(set);
    }
}
