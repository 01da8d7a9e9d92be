/*
 * Task listener for canceled tasks. When a finished task was canceled and a listener is still set,
 * it posts a CallbackRunnable for this callback to the given executor. The lock guards only the
 * null check; execute is called after the lock is released.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.CallbackRunnable;

public final class OnCanceledCallback<TResult> implements TaskListener<TResult> {
    @GuardedBy("mLock")
    public OnCanceledListener listener;
    public final Object lock;
    public final Executor executor;

    public OnCanceledCallback(Executor executor, OnCanceledListener onCanceledListener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful and failed tasks are ignored here.
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CallbackRunnable(this));
        }
    }
}
