/*
 * Races a delegate future against a scheduled timer: create schedules a Fire and also adds it as
 * the delegate's listener, and whichever runs first settles this future. A finished delegate
 * passes on its outcome; otherwise this future fails with a StacklessTimeoutException and the
 * delegate is cancelled. afterDone then cancels the timer and drops both references, so any later
 * Fire does nothing.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.internal.ads.f1_2;

// Follows its delegate, or fails with a timeout when the delegate is not done in time (the delegate is then cancelled).
public final class TimeoutFuture<V> extends FutureUtil2<V> {
    public ExecutableFuture<V> delegate;
    public ScheduledFuture<?> timer;

    public TimeoutFuture(ExecutableFuture<V> delegate) {
        // getClass() throws NullPointerException on a null delegate here, before anything is
        // scheduled.
        delegate.getClass();
        this.delegate = delegate;
    }

    public static <V> ExecutableFuture<V> create(ExecutableFuture<V> delegate, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        TimeoutFuture<V> result = new TimeoutFuture<>(delegate);
        Fire<V> fire = new Fire<>(result);
        // The timer is stored before the listener is added, so that if the delegate is already
        // done and settles this future at once, afterDone can still cancel the timer.
        result.timer = scheduler.schedule(fire, time, unit);
        delegate.addListener(fire, f1_2.f);
        return result;
    }

    @Override
    protected final void afterDone() {
        ExecutableFuture<V> localDelegate = this.delegate;
        // The delegate is cancelled only when this future itself was cancelled, and it is told
        // whether that cancel asked for interruption.
        if (localDelegate != null && isCancelled()) {
            localDelegate.cancel(wasInterrupted());
        }
        ScheduledFuture<?> localTimer = this.timer;
        if (localTimer != null) {
            localTimer.cancel(false);
        }
        this.delegate = null;
        this.timer = null;
    }

    // runs when the delegate is done or the time is up, whichever comes first
    static final class Fire<V> implements Runnable {
        TimeoutFuture<V> future;

        Fire(TimeoutFuture<V> future) {
            this.future = future;
        }

        @Override
        public final void run() {
            TimeoutFuture<V> timeoutFuture = this.future;
            if (timeoutFuture == null) {
                return;
            }
            ExecutableFuture<V> localDelegate = timeoutFuture.delegate;
            if (localDelegate == null) {
                return;
            }
            // Clearing future makes each Fire one-shot: whichever of timer and listener comes
            // second returns at the first check.
            this.future = null;
            if (localDelegate.isDone()) {
                timeoutFuture.setFuture(localDelegate);
                return;
            }
            timeoutFuture.timer = null;
            try {
                timeoutFuture.setException(new StacklessTimeoutException(String.valueOf(localDelegate)));
            } finally {
                localDelegate.cancel(true);
            }
        }
    }
}
