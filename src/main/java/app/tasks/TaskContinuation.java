/*
 * Listener that links a finished task to a TaskImpl and carries a function object and a kind
 * number set by its constructor. onComplete queues a CallbackRunnable built from this and the task
 * on the executor, the same way for every kind. onSuccess, onCanceled and onFailure copy the
 * matching outcome into taskSource, again the same way for every kind. The ResultContinuation
 * constructor fixes kind at 2. The ContinuationWithTask constructor takes kind from its caller and
 * stores the same three fields whichever branch runs.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.ads2.CallbackRunnable;

public final class TaskContinuation<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener, TaskListener<TResult> {
    public final Executor executor;
    /**
     * Typed as Object so that one field can hold either continuation type.
     */
    public final Object function;
    /**
     * Kind 2 comes from the ResultContinuation constructor; any other value comes from the caller
     * of the other constructor.
     */
    public final int kind;
    public final TaskImpl<TContinuationResult> taskSource;

    public TaskContinuation(Executor executor, ResultContinuation continuation, TaskImpl taskImpl) {
        this.kind = 2;
        this.executor = executor;
        this.function = continuation;
        this.taskSource = taskImpl;
    }

    public TaskContinuation(Executor executor, ContinuationWithTask continuationWithTask, TaskImpl taskImpl, int i) {
        this.kind = i;
        if (i != 1) {
            this.executor = executor;
            this.function = continuationWithTask;
            this.taskSource = taskImpl;
            return;
        }
        this.executor = executor;
        this.function = continuationWithTask;
        this.taskSource = taskImpl;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new CallbackRunnable(this, task));
                return;
            case 1:
                this.executor.execute(new CallbackRunnable(this, task));
                return;
            default:
                this.executor.execute(new CallbackRunnable(this, task));
                return;
        }
    }

    @Override
    public void onSuccess(Object tResult) {
        switch (this.kind) {
            case 1:
                // The unchecked cast passes the value through unchanged as the continuation
                // result.
                this.taskSource.setResult((TContinuationResult) tResult);
                return;
            default:
                this.taskSource.setResult((TContinuationResult) tResult);
                return;
        }
    }

    @Override
    public void onCanceled() {
        switch (this.kind) {
            case 1:
                this.taskSource.setCanceled();
                return;
            default:
                this.taskSource.setCanceled();
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 1:
                this.taskSource.setException(exception);
                return;
            default:
                // The exception is passed on unchanged to taskSource.
                this.taskSource.setException(exception);
                return;
        }
    }
}
