/*
 * Keeps at most one TaskRunnable pending on the executor and moves it earlier when a shorter delay
 * is asked for. The injected clock records the absolute time the task is due. All scheduling state
 * is read and written under the instance monitor.
 */
package app.ads;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import app.time.Clock;

public final class DelayedTaskScheduler extends ListenerRegistry<Releasable2> {

    public DelayedTaskScheduler(ScheduledExecutorService scheduledExecutorService, Clock clock) {
        super(Collections.emptySet());
        this.executor = scheduledExecutorService;
        this.clock = clock;
    }

    public final synchronized void scheduleDelaySeconds(int i) {
        // Zero and negative delays are ignored.
        if (i > 0) {
            long toMillis = TimeUnit.SECONDS.toMillis((long) i);
            // While a delay is pending, only a shorter positive delay replaces the stored value,
            // and nothing is scheduled.
            if (this.hasPendingDelay) {
                long j = this.pendingDelayMillis;
                if (j > 0 && toMillis < j) {
                    this.pendingDelayMillis = toMillis;
                }
                return;
            }
            // Reschedules when the due time has passed, which includes the initial -1, or when the
            // new delay ends sooner. For example, with the task due in 10,000 ms, a 5 s request
            // gives 5,000 < 10,000 and moves it, while a 20 s request leaves it alone.
            if (this.clock.currentTimeMillis() > this.scheduledAtMillis || this.scheduledAtMillis - this.clock.currentTimeMillis() > toMillis) {
                rescheduleMillis(toMillis);
            }
        }
    }

    public final synchronized void rescheduleMillis(long j) {
        if (this.scheduledTask != null && !this.scheduledTask.isDone()) {
            // cancel(true) may interrupt a task that is already running.
            this.scheduledTask.cancel(true);
        }
        this.scheduledAtMillis = this.clock.currentTimeMillis() + j;
        this.scheduledTask = this.executor.schedule(new TaskRunnable(this), j, TimeUnit.MILLISECONDS);
    }

    @GuardedBy("this")
    public ScheduledFuture<?> scheduledTask;
    @GuardedBy("this")
    public long scheduledAtMillis = -1;
    @GuardedBy("this")
    public long pendingDelayMillis = -1;
    @GuardedBy("this")
    public boolean hasPendingDelay = false;
    public final ScheduledExecutorService executor;
    public final Clock clock;
}
