package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.qd1;

/**
 * Forwards the {@link Future} methods to the future held by the {@link qd1} subclass.
 */
public abstract class AbstractFutureDelegate<V> implements Future<V> {

  @Override
  public final boolean isCancelled() {
    return ((qd1) this).delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return ((qd1) this).delegate.isDone();
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    return (V) ((qd1) this).delegate.get();
  }

  @Override
  public final V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return (V) ((qd1) this).delegate.get(timeout, unit);
  }

  @Override
  public final String toString() {
    return ((qd1) this).delegate.toString();
  }
}
