/*
 * Implements every Future method by casting this to ForwardingExecutor and forwarding the call to
 * its delegate field, so any concrete subclass must also be a ForwardingExecutor or each call
 * fails with ClassCastException. All methods are final, so the forwarding cannot be overridden.
 */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards the {@link Future} methods to the future held by the {@link ForwardingExecutor} subclass.
 */
public abstract class AbstractFutureDelegate<V> implements Future<V> {

  @Override
  public final boolean isCancelled() {
    return ((ForwardingExecutor) this).delegate.isCancelled();
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return ((ForwardingExecutor) this).delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final boolean isDone() {
    return ((ForwardingExecutor) this).delegate.isDone();
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    // Unchecked cast: the delegate's result is returned as V without any runtime type check.
    return (V) ((ForwardingExecutor) this).delegate.get();
  }

  @Override
  public final V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return (V) ((ForwardingExecutor) this).delegate.get(timeout, unit);
  }

  @Override
  public final String toString() {
    return ((ForwardingExecutor) this).delegate.toString();
  }
}
