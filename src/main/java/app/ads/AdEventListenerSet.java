package app.ads;

import java.util.Set;

public final class AdEventListenerSet extends ListenerSetBase<AdEventListener> {
    public AdEventListenerSet(Set<ListenerRegistration<AdEventListener>> set) {
        super(set);
    }
}
