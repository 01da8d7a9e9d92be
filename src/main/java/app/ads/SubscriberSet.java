/*
 * Listener registry typed to Subscriber, built from a set of listener and executor pairs.
 */
package app.ads;

import java.util.Set;

public final class SubscriberSet extends ListenerRegistry<Subscriber> {
    public SubscriberSet(Set<ListenerExecutorPair<Subscriber>> set) {
        super(set);
    }
}
