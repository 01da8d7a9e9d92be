/*
 * Future that is complete from construction. Every get returns the stored value at once,
 * cancellation is refused, and listeners run straight away on their executor. NULL is a shared
 * instance whose value is null.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;

public final class ImmediateFuture<V> implements ExecutableFuture<V> {
    public static final ExecutableFuture<?> NULL = new ImmediateFuture<>(null);
    public final V value;

    public ImmediateFuture(V value) {
        this.value = value;
    }

    @Override
    public final boolean cancel(boolean z) {
        // There is nothing to cancel, so this always returns false and isCancelled stays false.
        return false;
    }

    @Override
    public final V get() {
        return this.value;
    }

    @Override
    public final V get(long j, TimeUnit timeUnit) {
        // throws on a null unit
        timeUnit.getClass();
        // The timeout is otherwise ignored, because the value is already there.
        return this.value;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Both arguments must be non-null before anything runs.
        Preconditions.checkNotNull(runnable, StringDecoder.decode(""));
        Preconditions.checkNotNull(executor, StringDecoder.decode(""));
        try {
            // The listener is submitted at once because the future is already done.
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // A RuntimeException from the executor, such as a rejected submission, is logged at
            // SEVERE and swallowed, so the caller of addListener never sees it.
            String runnable2 = runnable.toString();
            String executor2 = executor.toString();
            StringBuilder sb = new StringBuilder(String.valueOf(runnable2).length() + 57 + String.valueOf(executor2).length());
            sb.append(StringDecoder.decode(""));
            sb.append(runnable2);
            sb.append(StringDecoder.decode(""));
            sb.append(executor2);
            LOGGER.logp(Level.SEVERE, StringDecoder.decode(""), StringDecoder.decode(""), sb.toString(), e);
        }
    }

    @Override
    public final String toString() {
        String toString = super.toString();
        // String.valueOf renders a null value as "null" instead of throwing.
        String valueOf = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(String.valueOf(toString).length() + 27 + String.valueOf(valueOf).length());
        sb.append(toString);
        sb.append(StringDecoder.decode(""));
        sb.append(valueOf);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    public static final Logger LOGGER = Logger.getLogger(ImmediateFuture.class.getName());
}
