package app.ads;

import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

/** Pool of futures, each produced by submitting the supplier to the executor. */
public final class ObjectPool<T> {

    public final Callable<T> supplier;
    public final TaskExecutor2 executor;
    public final @GuardedBy("this") Deque<ExecutableFuture<T>> pending = new LinkedBlockingDeque<>();

    public ObjectPool(Callable<T> supplier, TaskExecutor2 executor) {
        this.supplier = supplier;
        this.executor = executor;
    }

    /**
     * Fills the pool up to the given count of objects.
     *
     * @param count The count to reach.
     */
    public synchronized void prefill(int count) {
        int objectsToAdd = count - this.pending.size();
        for (int i = 0; i < objectsToAdd; i++) {
            this.pending.add(this.executor.submit(this.supplier));
        }
    }

    /**
     * Makes sure the pool holds at least one object, then takes the oldest.
     * @return The oldest object in the pool.
     */
    public synchronized ExecutableFuture<T> acquire() {
        prefill(1);
        return this.pending.poll();
    }
}
