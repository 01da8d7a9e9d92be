/*
 * Provider whose get builds a MultiHolder from the shared ExecutorHolder2.cachedExecutor and the
 * listener set taken from setProvider.
 */
package app.ads;

import app.util.Checks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetFactory2<T>
        implements Provider2 {
    public final Provider2<Set<CallbackSource<? extends Callback5<T>>>> setProvider;
    public final Provider2<Executor> executor;

    public ListenerSetFactory2(Provider2<Executor> provider, Provider2<Set<CallbackSource<? extends Callback5<T>>>> provider2) {
        this.executor = provider;
        this.setProvider = provider2;
    }

    @Override
    public final Object get() {
        TaskExecutor2 cachedExecutor = ExecutorHolder2.cachedExecutor;
        // Fails if the shared executor has not been set before get is called.
        Checks.requireNonNull(cachedExecutor);
        // setProvider must be a SetProviderFactory, or this cast throws.
        Set set = ((SetProviderFactory) this.setProvider).get();
        return new MultiHolder(cachedExecutor, set);
    }
}
