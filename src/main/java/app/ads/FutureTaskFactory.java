/*
 * One ListenerEntry class covers three future-producing actions. The constructor used sets kind,
 * first and second hold that constructor's two arguments, and get casts them back by kind.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

import app.ads2.BackgroundTask;

public final class FutureTaskFactory implements ListenerEntry {
    public final int kind;
    public final Object first;
    public final Object second;

    public FutureTaskFactory(ExecutableFuture executableFuture, Executor executor) {
        kind = 0;
        first = executableFuture;
        second = executor;
    }

    public FutureTaskFactory(Context context, TaskExecutor2 executor) {
        kind = 1;
        first = context;
        second = executor;
    }

    public FutureTaskFactory(TaskExecutor2 executor, StateTimer stateTimer) {
        kind = 2;
        first = executor;
        second = stateTimer;
    }

    @Override
    public final ExecutableFuture get() {
        // Kind 0 passes the future, ResultMapper.INSTANCE and the executor to h1_2.k. Kind 1
        // submits a BackgroundTask built on this factory to the stored executor.
        switch (kind) {
            case 0:
                return com.google.android.gms.internal.ads.h1_2.k((ExecutableFuture) first, ResultMapper.INSTANCE, (Executor) second);
            case 1:
                return ((TaskExecutor2) second).submit(new BackgroundTask(this));
            // Any kind other than 0 or 1, which here means kind 2, submits a Callback built on
            // this factory.
            default:
                return ((TaskExecutor2) first).submit(new Callback(this));
        }
    }
}
