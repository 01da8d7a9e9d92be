/*
 * Routes every task to the delegate. The submit methods wrap each task in a CallableTask, which is
 * both run on the delegate and returned as its future. Lifecycle calls go to the delegate when it
 * is an ExecutorService. With a plain Executor, only the shutdown flag answers them.
 */
package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A {@link TaskExecutor2} over an executor: tasks run there, shutdown goes to it when it is a service. */
public class ExecutorAdapter extends AbstractExecutorService implements TaskExecutor2 {
    public final Executor delegate;
    /**
     * Volatile, so a shutdown on one thread is seen by other threads that poll isShutdown.
     */
    public volatile boolean shutdown;

    public ExecutorAdapter(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public final <T> ExecutableFuture<T> submit(Callable<T> task) {
        CallableTask<T> future = new CallableTask<>(task);
        execute(future);
        return future;
    }

    @Override
    public final ExecutableFuture<?> submit(Runnable task) {
        // Executors.callable wraps the Runnable so that its future completes with null.
        return submit(Executors.callable(task));
    }

    @Override
    public final void shutdown() {
        this.shutdown = true;
        if (this.delegate instanceof ExecutorService) {
            ((ExecutorService) this.delegate).shutdown();
        }
    }

    @Override
    public final List<Runnable> shutdownNow() {
        this.shutdown = true;
        if (this.delegate instanceof ExecutorService) {
            return ((ExecutorService) this.delegate).shutdownNow();
        }
        // A plain Executor has no queue this class can drain, so no tasks are returned.
        return Collections.emptyList();
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate instanceof ExecutorService ? ((ExecutorService) this.delegate).isShutdown() : this.shutdown;
    }

    @Override
    public final boolean isTerminated() {
        // With a plain executor the flag is returned, so isTerminated is true as soon as shutdown
        // is called, even while tasks still run.
        return this.delegate instanceof ExecutorService ? ((ExecutorService) this.delegate).isTerminated() : this.shutdown;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Without an ExecutorService, no waiting happens: the call returns the flag at once.
        return this.delegate instanceof ExecutorService
                ? ((ExecutorService) this.delegate).awaitTermination(timeout, unit) : this.shutdown;
    }
}
