/*
 * Waits on an input future, then turns its value into this future's result through transform and
 * applyInput, which subclasses supply. run copies both fields, clears inputFuture, reads the
 * input's value uninterruptibly, and passes an input cancellation, an input failure or a transform
 * failure on to this future. afterDone cancels an input still held when this future was cancelled,
 * and drops both references.
 */
package app.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// A future that, once its input is done, applies a function to the input's value.
public abstract class TransformFutureBase extends FutureUtil2 implements Runnable {
    public ExecutableFuture inputFuture;
    public Object function;

    public TransformFutureBase(ExecutableFuture inputFuture, Object function) {
        // Calling getClass on each argument throws NullPointerException for a null one before any
        // field is set.
        inputFuture.getClass();
        function.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public abstract Object transform(Object function, Object input) throws Exception;

    // completes this future with what transform returned
    public abstract void applyInput(Object output);

    @Override
    public final void run() {
        ExecutableFuture input = this.inputFuture;
        Object fn = this.function;
        if (isCancelled() || input == null || fn == null) {
            return;
        }
        // Clearing inputFuture first means a later afterDone finds no input to cancel, and a
        // second run returns at the null check above.
        this.inputFuture = null;
        if (input.isCancelled()) {
            setFuture(input);
            return;
        }
        Object value;
        try {
            value = FutureUtil.getUninterruptibly(input);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The input's failure is unwrapped, so this future fails with the original cause and
            // not its wrapper.
            setException(e.getCause());
            return;
        } catch (Throwable t) {
            setException(t);
            return;
        }
        Object output;
        try {
            output = transform(fn, value);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.function = null;
        }
        applyInput(output);
    }

    @Override
    protected void afterDone() {
        ExecutableFuture input = this.inputFuture;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.function = null;
    }
}
