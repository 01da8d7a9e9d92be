/*
 * Wraps an ExecutableFuture and passes every future operation, listener registration and toString
 * straight to it. Completion, cancellation and results are therefore exactly those of the wrapped
 * future, and this object keeps no state beyond the reference.
 */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards all calls to another {@link ExecutableFuture}.
 */
public final class ForwardingFuture<V> extends FutureUtil2<V> {

  /**
   * Set once in the constructor and never null afterwards.
   */
  public final ExecutableFuture<V> delegate;

  public ForwardingFuture(ExecutableFuture<V> delegate) {
    // Fails fast on a null delegate.
    delegate.getClass();
    this.delegate = delegate;
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final String toString() {
    return delegate.toString();
  }

  /**
   * The timeout bounds the delegate's own wait, and any TimeoutException comes from it unchanged.
   */
  @Override
  public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
      TimeoutException {
    return delegate.get(timeout, unit);
  }
}
