/*
 * A task that completes exactly once, through setResult, setException or setCanceled, together
 * with the listeners and continuations waiting on it. Each add method queues a listener in the
 * Notifier and then flushes if the task is already complete, so a listener added late still runs.
 * Completing the task also flushes the queue. The continuation methods return a new TaskImpl for
 * the queued TaskContinuation to fill. State is read and written under lock, and canceled is also
 * volatile so that isCanceled can read it without the lock.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.text.Strings;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * This lock guards completed, result and exception. Listeners are always dispatched after it
     * is released, so a listener can call back into the task without blocking on it.
     */
    public final Object lock = new Object();
    public final Notifier<TResult> notifier = new Notifier<>();
    @GuardedBy("lock")
    public boolean completed;
    public volatile boolean canceled;
    @GuardedBy("lock")
    public TResult result;
    @GuardedBy("lock")
    public Exception exception;

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        this.notifier.add(new OnCanceledCallback<TResult>(executor, onCanceledListener));
        flushIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.notifier.add(new OnFailureCallback<TResult>(executor, onFailureListener));
        flushIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.notifier.add(new OnSuccessCallback<TResult>(executor, onSuccessListener));
        flushIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ContinuationWithTask<TResult, TContinuationResult> continuationWithTask) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        // continueWith and continueWithTask build the same TaskContinuation and differ only in
        // this last argument: 0 here, 1 in continueWithTask.
        this.notifier.add(new TaskContinuation<TResult, TContinuationResult>(executor, continuationWithTask, next, 0));
        flushIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(ContinuationWithTask<TResult, TContinuationResult> continuationWithTask) {
        // Without an executor, the continuation runs on TaskExecutors.mainThreadExecutor.
        return continueWith(TaskExecutors.mainThreadExecutor, continuationWithTask);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ContinuationWithTask<TResult, Task<TContinuationResult>> continuationWithTask) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        this.notifier.add(new TaskContinuation<TResult, TContinuationResult>(executor, continuationWithTask, next, 1));
        flushIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        // onSuccessTask uses the TaskContinuation constructor that takes no such number.
        this.notifier.add(new TaskContinuation<TResult, TContinuationResult>(executor, continuation, next));
        flushIfComplete();
        return next;
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            // Reading the result of an unfinished task fails the state check with
            // IllegalStateException instead of blocking.
            com.google.android.gms.common.internal.Preconditions.checkState(this.completed, Strings.get(""));
            // The checks run in order: cancellation first, then the exception wrapped in
            // WrappedException, and only then the result, which may be null.
            if (this.canceled) {
                throw new CancellationException(Strings.get(""));
            }
            if (this.exception != null) {
                throw new WrappedException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A completed task with no cancellation and no exception counts as successful even
            // when its result is null.
            return this.completed && !this.canceled && this.exception == null;
        }
    }

    public final void setResult(TResult tResult) {
        synchronized (this.lock) {
            // setResult and setException throw on a second completion, while setCanceled just
            // returns false, so result and exception are never both set.
            checkNotComplete();
            this.completed = true;
            this.result = tResult;
        }
        // Dispatch happens outside the lock and after completed is set, so listeners that read the
        // task see its final state.
        this.notifier.dispatch(this);
    }

    public final void setException(Exception exception) {
        // A null exception is refused before the lock is taken, so it can never mark the task
        // complete while isSuccessful still reports true.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, Strings.get(""));
        synchronized (this.lock) {
            checkNotComplete();
            this.completed = true;
            this.exception = exception;
        }
        this.notifier.dispatch(this);
    }

    // Cancels the task unless it has completed already; true when it did.
    public final boolean setCanceled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            // A canceled task is marked complete at the same time, and it has no exception and a
            // null result.
            this.canceled = true;
        }
        this.notifier.dispatch(this);
        return true;
    }

    @GuardedBy("lock")
    private void checkNotComplete() {
        if (this.completed) {
            throw new IllegalStateException(Strings.get(""));
        }
    }

    /**
     * This lets listeners added after completion run. For example, if a task completed earlier and
     * addOnSuccessListener then queues one listener, this call dispatches it at once. On an
     * incomplete task the listener stays queued until a completing call dispatches it.
     */
    private void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        this.notifier.dispatch(this);
    }

    // The listeners waiting for the task; each is handed the task once, when it has completed.
    public static final class Notifier<TResult> {
        public final Object lock = new Object();
        @GuardedBy("lock")
        public Queue<TaskListener<TResult>> queue;
        @GuardedBy("lock")
        public boolean flushing;

        public final void add(TaskListener<TResult> listener) {
            synchronized (this.lock) {
                if (this.queue == null) {
                    this.queue = new ArrayDeque<>();
                }
                this.queue.add(listener);
            }
        }

        public final void dispatch(Task<TResult> task) {
            synchronized (this.lock) {
                if (this.queue == null || this.flushing) {
                    return;
                }
                this.flushing = true;
            }
            while (true) {
                TaskListener<TResult> listener;
                synchronized (this.lock) {
                    // Each listener is removed under the lock but run outside it, so it runs
                    // exactly once. It may add more listeners, and this same loop then runs them.
                    listener = this.queue.poll();
                    if (listener == null) {
                        // flushing is cleared in the same locked step that finds the queue empty,
                        // so a listener added afterwards is picked up by the next dispatch instead
                        // of being lost.
                        this.flushing = false;
                        return;
                    }
                }
                listener.onComplete(task);
            }
        }
    }
}
