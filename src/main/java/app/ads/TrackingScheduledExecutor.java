/*
 * Decorates a ScheduledExecutorService. Each scheduling call wraps the job in a task object,
 * submits that object to the delegate and returns a ScheduledTaskFuture pairing the task with the
 * delegate's future. Other executor calls go through ExecutorAdapter, which is built on the same
 * delegate.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TrackingScheduledExecutor extends ExecutorAdapter implements ScheduledExecutorService {
    /**
     * This is the same object handed to ExecutorAdapter; the scheduling methods call it directly.
     */
    public final ScheduledExecutorService delegate;

    public TrackingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Executors.callable turns the runnable into a Callable returning null, so one-shot
        // runnables share the CallableTask path with the Callable overload.
        CallableTask callableTask = new CallableTask<>(Executors.callable(runnable, null));
        return new ScheduledTaskFuture<>(callableTask, this.delegate.schedule(callableTask, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        com.google.android.gms.internal.ads.j1_2 wrappedTask = new com.google.android.gms.internal.ads.j1_2(runnable);
        // The same wrapper instance is both submitted and paired, so the returned future refers to
        // the task the delegate actually repeats.
        return new ScheduledTaskFuture<>(wrappedTask, this.delegate.scheduleAtFixedRate(wrappedTask, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        com.google.android.gms.internal.ads.j1_2 wrappedTask = new com.google.android.gms.internal.ads.j1_2(runnable);
        // Fixed-delay jobs use the same wrapping and pairing as fixed-rate jobs.
        return new ScheduledTaskFuture<>(wrappedTask, this.delegate.scheduleWithFixedDelay(wrappedTask, initialDelay, delay, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableTask callableTask = new CallableTask<>(callable);
        return new ScheduledTaskFuture<>(callableTask, this.delegate.schedule(callableTask, delay, unit));
    }
}
