/*
 * Runs one dispatch at a time, notifying each registered listener with the shared Flusher
 * instance.
 */
package app.ads;

import java.util.Set;

public final class AdEventDispatcher extends ListenerRegistry<ConfigHolder> {
	public AdEventDispatcher(Set<ListenerExecutorPair<ConfigHolder>> set) {
		super(set);
	}

	public final synchronized void dispatchEvents() {
		notifyListeners(Flusher.INSTANCE);
	}
}
