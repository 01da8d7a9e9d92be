/*
 * Provider whose get builds a ContextBoundExecutor that pairs the statically cached TaskExecutor2
 * with the Context taken from the context provider.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;

public final class ContextBoundFactory implements Provider2 {
    public final Provider2<TaskExecutor2> executorProvider;
    public final Provider2<Context> contextProvider;

    public ContextBoundFactory(Provider2<TaskExecutor2> provider, Provider2<Context> provider2) {
        executorProvider = provider;
        contextProvider = provider2;
    }

    @Override
    public final Object get() {
        TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
        // The cached executor is checked to be non-null before it is wrapped.
        Checks.requireNonNull(executor);
        // The cast assumes the context provider is a ContextModule, and it throws otherwise.
        Context context = ((ContextModule) contextProvider).getContext();
        return new ContextBoundExecutor(executor, context);
    }
}
