/*
 * Registry that is itself a Callback2: each accepted ComponentHolder is wrapped in a MultiTypeTask
 * and run for every registered listener on that listener's executor.
 */
package app.ads;

import java.util.Set;

public final class ListenerHolder extends ListenerRegistry<Callback2> implements Callback2 {
    public ListenerHolder(Set<ListenerExecutorPair<Callback2>> set) {
        super(set);
    }

    @Override
    public final void accept(ComponentHolder sessionStartInfo) {
        notifyListeners(new MultiTypeTask(sessionStartInfo));
    }
}
