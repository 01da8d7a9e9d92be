/*
 * Supplies an AdEventListener paired with the main executor, in a shape chosen by mode. Mode 0
 * gives a singleton set holding one pair, and any other mode gives the bare pair. Both constructor
 * branches store the same provider, so mode alone decides the shape.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

import app.util.Checks;

public final class BindingFactory implements Provider2 {
    public final Provider2<AdEventListener> provider;
    public final int mode;

    public BindingFactory(DispatchTask task, Provider2 provider2, int i) {
        this.mode = i;
        switch (this.mode) {
            case 0:
                this.provider = provider2;
                return;
            default:
                this.provider = provider2;
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                Set<ListenerExecutorPair<AdEventListener>> set = Collections.singleton(new ListenerExecutorPair<>(this.provider.get(), ExecutorHolder2.mainExecutor));
                Checks.requireNonNull(set);
                return set;
            }
            default:
                // The provided object is cast to AdEventHandler here, so a provider that returns
                // another type fails with ClassCastException.
                return new ListenerExecutorPair<>((AdEventHandler) this.provider.get(), ExecutorHolder2.mainExecutor);
        }
    }
}
