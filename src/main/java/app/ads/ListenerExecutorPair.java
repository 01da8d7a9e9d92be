/*
 * Immutable pair of a listener and the executor it is notified on; sets of these seed
 * ListenerRegistry.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair<T> {
    public final T value;
    public final Executor executor;

    public ListenerExecutorPair(T t, Executor executor) {
        this.value = t;
        this.executor = executor;
    }
}
