/*
 * Bundles an executor, a scheduler and a future of TaskResult, so that postOnExecutor can hand the
 * whole holder to a DispatchTask run on ExecutorHolder2.directExecutor.
 */
package app.ads;

import app.ads2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHolder3 {
    public final ExecutableFuture<TaskResult> provider;
    /**
     * Volatile, so a change made on one thread is seen by tasks on other threads; it starts as
     * true.
     */
    public volatile boolean enabled = true;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public ExecutorHolder3(Executor executor, ScheduledExecutorService scheduler, ExecutableFuture<TaskResult> provider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.provider = provider;
    }

    public static void postOnExecutor(final ExecutorHolder3 executorHolder) {
        ((ExecutorAdapter) ExecutorHolder2.directExecutor).execute(new DispatchTask(executorHolder));
    }
}
