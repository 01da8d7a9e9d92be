/*
 * Future whose state lives in a delegate; every Future and listener call forwards to it. set
 * passes the result to the delegate. If the delegate does not take the value, checkState reports
 * an IllegalStateException through the service container instead of throwing.
 */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

@ParametersAreNonnullByDefault
public class SettableFuture<T> implements ExecutableFuture<T> {
    public final com.google.android.gms.internal.ads.k1_2<T> delegate = new com.google.android.gms.internal.ads.k1_2<>();

    /**
     * Returns the condition unchanged so it can be used inline; the report is only a side effect.
     */
    public static final boolean checkState(boolean condition) {
        if (!condition) {
            ServiceContainer.INSTANCE.cache.reportException(new IllegalStateException(StringDecoder.decode("")), StringDecoder.decode(""));
        }
        return condition;
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean z) {
        return delegate.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public final T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override // ExecutableFuture
    public final void addListener(Runnable listenerDestination, Executor p1) {
        delegate.addListener(listenerDestination, p1);
    }

    public final boolean set(T result) {
        // False when the delegate declines the result, and the caller still gets false back.
        boolean wasSet = delegate.set(result);
        checkState(wasSet);
        return wasSet;
    }
}
