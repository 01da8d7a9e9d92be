package app.ads;

import java.util.concurrent.Callable;

// A future that runs a callable when an executor runs it; a cancel may interrupt the running call.
public final class CallableTask<V> extends FutureUtil2<V> implements Runnable {
    public volatile CallableFutureTask task;

    public CallableTask(Callable<V> callable) {
        this.task = new CallableFutureTask(this, callable);
    }

    @Override
    public final void run() {
        CallableFutureTask localTask = this.task;
        if (localTask != null) {
            localTask.run();
        }
        this.task = null;
    }

    @Override
    protected final void afterDone() {
        CallableFutureTask localTask = this.task;
        if (wasInterrupted() && localTask != null) {
            localTask.interruptRunner();
        }
        this.task = null;
    }
}
