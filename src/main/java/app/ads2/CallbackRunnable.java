/*
 * Each constructor fixes one kind of job, and run switches on it and casts target and arg back.
 * Listener kinds call the listener under its lock, only if it is still set. Continuation kinds
 * either complete the continuation's task source or hang the continuation on the task it returned.
 * Kind 7 fills a TaskImpl from a Callable.
 */
package app.ads2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Callable;

import app.tasks.ContinuationWithTask;
import app.tasks.OnCanceledCallback;
import app.tasks.OnFailureCallback;
import app.tasks.OnSuccessCallback;
import app.tasks.ResultContinuation;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.tasks.WrappedException;
import app.text.Strings;

// Runs a scheduled task's body, or a task's listener or continuation once the task is done (the same steps as the
// task kinds of DispatchTask6, TaskRunner, DispatchTask2 and TaskRunnable2, kept here so the Task library runs alone).
public final class CallbackRunnable implements Runnable {
    /**
     * The kind chooses the branch of run, and the casts there depend on target and arg being the
     * types the matching constructor took.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackRunnable(ScheduledTask scheduledTask) {
        this.kind = 0;
        this.target = scheduledTask;
        this.arg = null;
    }

    public CallbackRunnable(OnCanceledCallback<?> onCanceledCallback) {
        this.kind = 1;
        this.target = onCanceledCallback;
        this.arg = null;
    }

    public CallbackRunnable(OnSuccessCallback<?> callback, Task<?> task) {
        this.kind = 2;
        this.target = callback;
        this.arg = task;
    }

    public CallbackRunnable(OnFailureCallback<?> callback, Task<?> task) {
        this.kind = 3;
        this.target = callback;
        this.arg = task;
    }

    // kinds 4, 5, 6: continueWith, continueWithTask and onSuccessTask (the continuation's own kind 0, 1, 2)
    public CallbackRunnable(TaskContinuation<?, ?> continuation, Task<?> task) {
        // A continuation of kind 0, 1 or 2 gives 4, 5 or 6.
        this.kind = 4 + continuation.kind;
        this.target = continuation;
        this.arg = task;
    }

    public CallbackRunnable(TaskImpl<?> task, Callable<?> callable) {
        this.kind = 7;
        this.target = task;
        this.arg = callable;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ScheduledTask) this.target).run();
                return;
            case 1: {
                OnCanceledCallback<?> callback = (OnCanceledCallback<?>) this.target;
                // The listener is both checked and called while holding the callback's lock, so it
                // cannot be cleared under that lock in the middle.
                synchronized (callback.lock) {
                    if (callback.listener != null) {
                        callback.listener.onCanceled();
                    }
                }
                return;
            }
            case 2: {
                OnSuccessCallback callback = (OnSuccessCallback) this.target;
                synchronized (callback.lock) {
                    if (callback.listener != null) {
                        // The result is read from the task only once the listener is known to be
                        // set.
                        callback.listener.onSuccess(((Task) this.arg).getResult());
                    }
                }
                return;
            }
            case 3: {
                OnFailureCallback<?> callback = (OnFailureCallback<?>) this.target;
                synchronized (callback.lock) {
                    if (callback.listener != null) {
                        callback.listener.onFailure(((Task<?>) this.arg).getException());
                    }
                }
                return;
            }
            case 4: {
                TaskContinuation continuation = (TaskContinuation) this.target;
                Task task = (Task) this.arg;
                // A canceled source task cancels the continuation's task without calling its
                // function.
                if (task.isCanceled()) {
                    continuation.taskSource.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationWithTask) continuation.function).then(task);
                } catch (WrappedException e) {
                    // A WrappedException is unwrapped to its cause when that cause is an
                    // Exception; otherwise the wrapper itself is recorded.
                    continuation.taskSource.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    continuation.taskSource.setException(e);
                    return;
                }
                // Only reached when the function returned, so any value it gives, null included,
                // becomes the result.
                continuation.taskSource.setResult(result);
                return;
            }
            case 5:
            case 6: {
                TaskContinuation continuation = (TaskContinuation) this.target;
                Task next;
                try {
                    // Kind 5 hands the function the task itself, while kind 6 hands a
                    // ResultContinuation the task's result.
                    next = this.kind == 5
                            ? (Task) ((ContinuationWithTask) continuation.function).then((Task) this.arg)
                            : ((ResultContinuation) continuation.function).then(((Task) this.arg).getResult());
                } catch (WrappedException e) {
                    continuation.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (CancellationException e) {
                    // The two kinds differ here: kind 5 records the cancellation as an exception,
                    // while kind 6 cancels the task source.
                    if (this.kind == 5) {
                        continuation.taskSource.setException(e);
                    } else {
                        continuation.taskSource.setCanceled();
                    }
                    return;
                } catch (Exception e) {
                    continuation.onFailure(e);
                    return;
                }
                // A function that returns no task counts as a failure with a NullPointerException.
                if (next == null) {
                    continuation.onFailure(new NullPointerException(Strings.get("")));
                    return;
                }
                // The continuation listens for all three outcomes of the returned task on the
                // background executor.
                next.addOnSuccessListener(TaskExecutors.backgroundExecutor, continuation);
                next.addOnFailureListener(TaskExecutors.backgroundExecutor, continuation);
                next.addOnCanceledListener(TaskExecutors.backgroundExecutor, continuation);
                return;
            }
            default:
                // Kind 7: the callable's return value completes the task, and any Exception it
                // throws is set as the task's failure.
                try {
                    ((TaskImpl) this.target).setResult(((Callable) this.arg).call());
                } catch (Exception e) {
                    ((TaskImpl) this.target).setException(e);
                }
        }
    }
}
