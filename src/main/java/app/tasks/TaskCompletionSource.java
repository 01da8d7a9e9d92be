/*
 * Producer side of a TaskImpl: the owner completes the task once, with a result or an exception,
 * and readers use the task field. Both try methods set completed under the task's lock, so only
 * the first call wins and returns true; later calls return false and change nothing. Listeners are
 * notified outside the lock, and only by the winning call.
 */
package app.tasks;

import app.text.Strings;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task;

    public boolean trySetException(Exception exception) {
        boolean z = false;
        TaskImpl<TResult> taskImpl = this.task;
        // A null exception is rejected before the lock is taken, so the task cannot complete with
        // a null exception.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, Strings.get(""));
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
            } else {
                taskImpl.completed = true;
                taskImpl.exception = exception;
                z = true;
            }
        }
        if (z) {
            taskImpl.notifier.dispatch(taskImpl);
        }
        return z;
    }

    public boolean trySetResult(TResult tResult) {
        boolean z = false;
        TaskImpl<TResult> taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
            } else {
                taskImpl.completed = true;
                // A null result is accepted and stored as is.
                taskImpl.result = tResult;
                z = true;
            }
        }
        if (z) {
            taskImpl.notifier.dispatch(taskImpl);
        }
        return z;
    }

    public TaskCompletionSource() {
        this.task = new TaskImpl<>();
    }
}
