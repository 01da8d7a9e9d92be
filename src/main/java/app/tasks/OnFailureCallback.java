/*
 * Task listener for failed tasks, meaning tasks that are neither successful nor canceled. When a
 * listener is still set, it queues a CallbackRunnable carrying this callback and the task on the
 * given executor. The lock guards only the null check.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.CallbackRunnable;

public final class OnFailureCallback<TResult> implements TaskListener<TResult> {
    @GuardedBy("mLock")
    public OnFailureListener listener;
    public final Object lock;
    public final Executor executor;

    public OnFailureCallback(Executor executor, OnFailureListener onFailureListener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // A task that is neither successful nor canceled is treated as failed.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CallbackRunnable(this, task));
        }
    }
}
