/*
 * Builds a new TaggedHolder on every get call from two shared executors, a ConnectionCallbacks
 * wrapping the module's context, and the signal-service provider wrapped in a Lazy.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;

/**
 * A {@link Factory} implementation that creates
 * {@link TaggedHolder} objects.
 */
public final class ServiceProvider2
        implements Provider2<TaggedHolder> {
    public final Provider2<TaskExecutor2> mainExecutor;
    public final Provider2<TaskExecutor2> backgroundExecutor;
    public final Provider2<ConnectionCallbacks> contextFactory;
    public final Provider2<AdSignalService> storageFactory;

    public ServiceProvider2(
            Provider2<TaskExecutor2> mainExecutor,
            Provider2<TaskExecutor2> backgroundExecutor,
            Provider2<ConnectionCallbacks>
                    contextFactory,
            Provider2<AdSignalService> storageFactory) {
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.contextFactory = contextFactory;
        this.storageFactory = storageFactory;
    }

    @Override
    public final TaggedHolder get() {
        // Both executors come from ExecutorHolder2's static fields, and each is null-checked
        // before use.
        TaskExecutor2 executor2 = ExecutorHolder2.ioExecutor;
        Checks.requireNonNull(executor2);
        TaskExecutor2 executor22 = ExecutorHolder2.cachedExecutor;
        Checks.requireNonNull(executor22);
        // contextFactory must actually be a ContextModule; otherwise the double cast throws
        // ClassCastException.
        Context context =
                ((ContextModule) (Provider2) contextFactory).getContext();
        ConnectionCallbacks contextService = new ConnectionCallbacks(context);
        // The storage provider is passed on wrapped in a Lazy rather than as a built
        // AdSignalService.
        Lazy<AdSignalService> buildInfoStorageLazy =
                DoubleCheckedLazy.of(storageFactory);
        return new TaggedHolder(executor2, executor22, contextService,
                                buildInfoStorageLazy);
    }
}
