/*
 * Runs a Callable as a pending task tied to an ExecutingFuture. isReady reports whether that
 * future is done, compute invokes the callable, and complete writes the outcome back into the
 * future. The future's pendingTask link is cleared before any result or failure is stored.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableTask2 extends InterruptibleFuture {

    public final ExecutingFuture outputFuture;
    public final ExecutingFuture sourceFuture;
    public final Executor executor;
    public final Callable callable;

    public CallableTask2(ExecutingFuture sourceFuture, Callable callable, Executor executor) {
        this.outputFuture = sourceFuture;
        this.sourceFuture = sourceFuture;
        // getClass() serves as a null check
        executor.getClass();
        this.executor = executor;
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

    @Override
    public final boolean isReady() {
        return sourceFuture.isDone();
    }

    @Override
    public final void complete(Object obj, Throwable throwable) {
        // Cleared first, so the future no longer refers to this task by the time its outcome is
        // recorded.
        sourceFuture.pendingTask = null;
        if (throwable != null) {
            // An ExecutionException is unwrapped so the future holds the underlying cause rather
            // than the wrapper. Cancellation becomes a non-interrupting cancel, and other errors
            // are stored as they are.
            if (throwable instanceof ExecutionException) sourceFuture.setException(throwable.getCause());
            else if (throwable instanceof CancellationException) {
                sourceFuture.cancel(false);
            } else sourceFuture.setException(throwable);
        } else outputFuture.set(obj);
    }
}
