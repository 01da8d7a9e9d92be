/*
 * Supplies a new HistoryProvider on each get, built from the statically cached executor and the
 * context taken from the context provider.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;

final public class HistoryProviderFactory implements Provider2 {
    public final Provider2<TaskExecutor2> dataSource;
    public final Provider2<Context> contextProvider;

    public HistoryProviderFactory(Provider2<TaskExecutor2> dataSource, Provider2<Context> contextProvider) {
        this.dataSource = dataSource;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
        // Fails if the executor cache has not been filled before get is called.
        Checks.requireNonNull(executor);
        // Requires contextProvider to be a ContextModule; any other Provider2 throws
        // ClassCastException here.
        Context context = ((ContextModule) this.contextProvider).getContext();
        return new HistoryProvider(executor, context);
    }
}
