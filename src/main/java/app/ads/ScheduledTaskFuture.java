/*
 * Joins two futures into one. Results, completion, cancellation state and listeners come from the
 * task's own future, while the delay and ordering come from the executor's scheduled future. So
 * the object can sit in a delay queue and still report the task's outcome.
 */
package app.ads;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// A scheduled task's future: the task's future for the result, the executor's scheduled future for the delay;
// a cancel cancels both.
public final class ScheduledTaskFuture<V> implements ExecutableFuture<V>, ScheduledFuture<V> {
    public final ExecutableFuture<V> delegate;
    public final ScheduledFuture<?> scheduled;

    public ScheduledTaskFuture(ExecutableFuture<V> delegate, ScheduledFuture<?> scheduled) {
        this.delegate = delegate;
        this.scheduled = scheduled;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled future is cancelled only if the task's future accepted the cancel. If the
        // task had already finished, the delay entry is left alone and false is returned.
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        // Blocks on the task's future, so this waits for the task's result rather than only for
        // the delay to pass.
        return this.delegate.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }

    @Override
    public final int compareTo(Delayed other) {
        // Ordering is delegated to the scheduled future, so these futures sort by their remaining
        // delay.
        return this.scheduled.compareTo(other);
    }
}
