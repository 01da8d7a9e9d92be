/*
 * Abstract view of an asynchronous result. Subclasses must report completion, success,
 * cancellation, result and exception, and must accept success and failure listeners. The cancel
 * listener and the continuation methods throw UnsupportedOperationException by default.
 * Tasks.await and Tasks.whenAll call addOnCanceledListener, so they need a subclass that overrides
 * it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.text.Strings;

public abstract class Task<TResult> {
    /**
     * Only subclasses that override this support cancel listeners; this default always throws.
     */
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException(Strings.get(""));
    }

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * Each default continuation variant throws, so chaining needs a subclass that overrides the
     * variant it uses.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ContinuationWithTask<TResult, TContinuationResult> continuationWithTask) {
        throw new UnsupportedOperationException(Strings.get(""));
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(ContinuationWithTask<TResult, TContinuationResult> continuationWithTask) {
        throw new UnsupportedOperationException(Strings.get(""));
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ContinuationWithTask<TResult, Task<TContinuationResult>> continuationWithTask) {
        throw new UnsupportedOperationException(Strings.get(""));
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException(Strings.get(""));
    }
}
