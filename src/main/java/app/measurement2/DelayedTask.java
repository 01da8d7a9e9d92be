/*
 * Posts a per-task Runnable, after a delay, to a Handler on the main looper that all instances
 * share; subclasses supply onRun. schedule always cancels first, so at most one post of this
 * task's runnable is pending. scheduledAt records the clock time of the last post and returns to 0
 * on cancel.
 */
package app.measurement2;

import android.os.Handler;

import app.ads.DispatchTask6;
import com.google.android.gms.common.internal.Preconditions;
import app.ads.LooperHandler;
import strings.Strings;

public abstract class DelayedTask {
    public final ServiceHost host;
    public final Runnable runnable;
    public volatile long scheduledAt;

    public static volatile Handler handler;

    public DelayedTask(ServiceHost host) {
        Preconditions.checkNotNull(host);
        this.host = host;
        Runnable runnable = new DispatchTask6(this, host);
        this.runnable = runnable;
    }

    public final void schedule(long startTime) {
        cancel();
        // A negative delay leaves the task cancelled with scheduledAt 0; a rejected post is logged
        // with the delay.
        if (startTime >= 0) {
            this.scheduledAt = this.host.getClock().currentTimeMillis();
            if (!this.getHandler().postDelayed(this.runnable, startTime)) {
                this.host.getLogger().error.log(Strings.lookup(""), startTime);
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0;
        this.getHandler().removeCallbacks(this.runnable);
    }

    // Lazily creates the handler shared by all tasks, bound to the main looper.
    public final Handler getHandler() {
        // The volatile read skips the lock once a handler exists, and the re-check under the class
        // lock ensures that concurrent first calls create one handler.
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.host.getContext().getMainLooper());
            }
            return handler;
        }
    }

    public abstract void onRun();
}
