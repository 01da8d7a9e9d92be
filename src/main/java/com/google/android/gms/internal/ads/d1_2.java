/*
 * All completion runs through the synchronized complete method. It sets done, stores the outcome,
 * clears source and listeners and wakes waiters. Then, outside the lock, it interrupts, cancels a
 * pending source, calls afterDone and runs the saved listeners. Only the first completion wins, so
 * later set, setException or cancel calls return false. setFuture makes this future follow
 * another: a listener on that future copies its outcome back through completeFrom.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.ads.ExecutableFuture;
import app.ads.FutureUtil;

// The base of the SDK's futures: completes once (value, failure or cancellation), wakes waiters, runs listeners.
public abstract class d1_2<V> implements ExecutableFuture<V> {
    private static final Logger LOGGER = Logger.getLogger(d1_2.class.getName());

    private boolean done;
    private boolean cancelled;
    /**
     * True only after a cancel with mayInterruptIfRunning, and passed on when setFuture later
     * cancels a new source.
     */
    private boolean interrupted;
    private V value;
    private Throwable failure;
    // the future this one follows after setFuture, until it completes
    private ExecutableFuture<? extends V> source;
    /**
     * Each entry is a {Runnable, Executor} pair. complete sets the list to null, so addListener
     * checks done under the lock before adding.
     */
    private List<Object[]> listeners = new ArrayList<>();

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop absorbs spurious wakeups and ends on complete's notifyAll.
            while (!this.done) {
                wait();
            }
        }
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Remaining time is recomputed against this deadline after each wakeup. A zero or negative
        // timeout throws TimeoutException at once unless the future is already done.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!this.done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report();
    }

    private synchronized V report() throws ExecutionException {
        // Cancellation is checked before failure, so a cancelled future never reports a failure.
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.value;
    }

    @Override
    public synchronized boolean isDone() {
        return this.done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, null, true, mayInterruptIfRunning);
    }

    public boolean set(V value) {
        return complete(null, value, null, false, false);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        return complete(null, null, throwable, false, false);
    }

    // completes this future as the given one completes; a cancel of this one cancels it
    public boolean setFuture(final ExecutableFuture<? extends V> future) {
        synchronized (this) {
            // A cancelled future passes the cancel on to the new one, with its interrupt flag;
            // either way the call returns false.
            if (this.done) {
                if (this.cancelled) {
                    future.cancel(this.interrupted);
                }
                return false;
            }
            // Only one source is allowed, so a second setFuture before completion is refused.
            if (this.source != null) {
                return false;
            }
            this.source = future;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                completeFrom(future);
            }
        }, f1_2.f);
        return true;
    }

    private void completeFrom(ExecutableFuture<? extends V> future) {
        try {
            // Maps the source's outcome: its value, the cause unwrapped from ExecutionException, a
            // cancellation, or any other throwable as the failure.
            complete(future, FutureUtil.getUninterruptibly(future), null, false, false);
        } catch (ExecutionException e) {
            complete(future, null, e.getCause(), false, false);
        } catch (CancellationException e) {
            complete(future, null, null, true, false);
        } catch (Throwable t) {
            complete(future, null, t, false, false);
        }
    }

    private boolean complete(ExecutableFuture<?> from, V value, Throwable failure, boolean cancel, boolean interrupt) {
        List<Object[]> toRun;
        ExecutableFuture<?> pending;
        synchronized (this) {
            // Results must come from the current source, while cancels always pass. Direct set
            // calls pass a null from, so they match only when no source is set. For example, after
            // setFuture(a), set(x) has null, which is not a, and returns false.
            if (this.done || (this.source != from && !cancel)) {
                return false;
            }
            pending = this.source;
            this.done = true;
            this.value = value;
            this.failure = failure;
            this.cancelled = cancel;
            this.interrupted = cancel && interrupt;
            this.source = null;
            toRun = this.listeners;
            this.listeners = null;
            notifyAll();
        }
        if (this.interrupted) {
            interruptTask();
        }
        // A direct cancel also cancels the followed future. This is skipped when the cancel came
        // from that future itself.
        if (cancel && pending != null && pending != from) {
            pending.cancel(interrupt);
        }
        afterDone();
        // toRun is the list captured under the lock, run after afterDone in the order added.
        for (Object[] listener : toRun) {
            execute((Runnable) listener[0], (Executor) listener[1]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, String.valueOf(listener), e);
        }
    }

    // runs once the future is done, before its listeners
    protected void afterDone() {
    }

    // stops the work behind the future after a cancel that may interrupt
    protected void interruptTask() {
    }

    protected final synchronized boolean wasInterrupted() {
        return this.interrupted;
    }

    // the failure, when the future failed
    protected final synchronized Throwable tryInternalFastPathGetFailure() {
        // Null while pending, after a cancel, or after success.
        return this.done && !this.cancelled ? this.failure : null;
    }

    protected String pendingToString() {
        ExecutableFuture<?> pending;
        synchronized (this) {
            pending = this.source;
        }
        return pending != null ? String.valueOf(pending) : null;
    }

    @Override
    public String toString() {
        String state;
        synchronized (this) {
            // A pending future shows its source's text, or "null" when it follows none.
            state = !this.done ? String.valueOf(pendingToString()) : this.cancelled ? "cancelled" : this.failure != null ? String.valueOf(this.failure) : String.valueOf(this.value);
        }
        return super.toString() + "[" + state + "]";
    }
}
