/*
 * Wraps another ExecutableFuture and passes listener registration straight to it. The getClass
 * call in the constructor makes a null delegate throw NullPointerException at construction.
 */
package app.ads;

import java.util.concurrent.Executor;

public class ForwardingExecutor extends AbstractFutureDelegate implements ExecutableFuture {
    public final ExecutableFuture delegate;

    public ForwardingExecutor(ExecutableFuture executableFuture) {
        executableFuture.getClass();
        this.delegate = executableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}
