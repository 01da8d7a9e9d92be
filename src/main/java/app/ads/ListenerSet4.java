/*
 * Registry that is itself a ResultCallback10. Each success or failure is wrapped in an
 * AdListenerWrapper1 and passed to notifyListeners for the registered listener-executor pairs.
 */
package app.ads;

import java.util.Set;

public final class ListenerSet4 extends ListenerRegistry<ResultCallback10> implements ResultCallback10 {
    public ListenerSet4(Set<ListenerExecutorPair<ResultCallback10>> set) {
        super(set);
    }

    @Override
    public final void onFailure(LoadRequest adPayload) {
        notifyListeners(new AdListenerWrapper1<>(adPayload));
    }

    @Override
    public final void onSuccess(AdRequest adRequest) {
        notifyListeners(new AdListenerWrapper1<>(adRequest));
    }
}
