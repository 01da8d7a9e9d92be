/*
 * Provider that builds a DispatchTask from a new DatabaseHelper on the module's context and an
 * executor from the second provider. Each call creates new instances.
 */
package app.ads;

import android.content.Context;

public final class ServiceFactory implements Provider2<DispatchTask> {
    public final Provider2<DatabaseHelper> contextProvider;
    public final Provider2<TaskExecutor2> clientProvider;

    @Override
    public final DispatchTask get() {
        // The context comes from the DatabaseHelperFactory's own context provider rather than from
        // contextProvider.get(), so contextProvider must be that concrete type or the cast throws
        // ClassCastException.
        Context localContext = ((ContextModule) ((DatabaseHelperFactory) this.contextProvider).contextProvider).getContext();
        DatabaseHelper localDatabaseHelper = new DatabaseHelper(localContext);
        TaskExecutor2 localExecutor2 = clientProvider.get();
        return new DispatchTask(localDatabaseHelper, localExecutor2);
    }

    public ServiceFactory(Provider2<DatabaseHelper> localProvider2, Provider2<TaskExecutor2> localProvider22) {
        contextProvider = localProvider2;
        clientProvider = localProvider22;
    }
}
