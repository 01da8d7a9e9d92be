/*
 * Base for work run on a shared executor. Subclasses implement run, and schedule submits a
 * CallbackRunnable built around this instance to ExecutorHolder2.cachedExecutor and returns the
 * future.
 */
package app.ads2;

import app.ads.ExecutableFuture;
import app.ads.TaskExecutor2;
import app.ads.ExecutorAdapter;
import app.ads.ExecutorHolder2;

public abstract class ScheduledTask {
    public final Runnable runnable;

    public ScheduledTask() {
        this.runnable = new CallbackRunnable(this);
    }

    public abstract void run();

    public final ExecutableFuture<?> schedule() {
        TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
        return ((ExecutorAdapter) executor).submit(this.runnable);
    }
}
