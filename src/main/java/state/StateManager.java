package state;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current {@link DefaultState}.
 */
public final class StateManager {
    public final AtomicReference<DefaultState> state =
            new AtomicReference<>();
    public final static StateManager INSTANCE = new StateManager();

    /**
     * Gets the current state.
     * If the state has not been set yet, the default one is installed first.
     */
    public DefaultState getState() {
        if (state.get() == null) {
            state.compareAndSet(null, DefaultState.INSTANCE);
        }
        return state.get();
    }
}
