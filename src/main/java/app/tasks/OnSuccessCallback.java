/*
 * Task listener for successful tasks. When a task reports success and a listener is still set, it
 * queues a CallbackRunnable holding this callback and the task on the given executor. The lock
 * guards only the null check; execute runs outside it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.CallbackRunnable;

public final class OnSuccessCallback<TResult> implements TaskListener<TResult> {
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;
    public final Object lock;
    public final Executor executor;

    public OnSuccessCallback(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CallbackRunnable(this, task));
        }
    }
}
