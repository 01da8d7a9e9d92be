/*
 * Runs work on two worker threads started on first use: a service thread that drains a
 * PriorityBlockingQueue and a background thread that drains a FIFO LinkedBlockingQueue. execute
 * and postToFront go through enqueue to the service thread, and so does submit unless it is
 * already on that thread. postToBackground feeds the background thread. Each of these adds the
 * task, then either starts the TaskWorker or wakes it through its lock. awaitResult blocks a
 * caller until a posted runnable fills an AtomicReference and notifies it, or until the timeout
 * passes. The check methods throw IllegalStateException when called from the wrong thread.
 */
package app.measurement2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.internal.Preconditions;
import strings.Strings;

public final class TaskExecutor
extends GuardedTask
{
    public static final AtomicLong idSequence;
    public final Semaphore semaphore;
    public final PriorityBlockingQueue<PriorityTask<?>> priorityQueue;
    public final BlockingQueue<PriorityTask<?>> pendingQueue;
    public final Thread.UncaughtExceptionHandler serviceExceptionHandler;
    public final Thread.UncaughtExceptionHandler backgroundExceptionHandler;
    /**
     * Held by enqueue and postToBackground, so the queue add and the worker start happen together
     * and two callers cannot both see a null worker and start two threads.
     */
    public final Object lock;
    public TaskWorker serviceThread;
    public TaskWorker backgroundThread;

    public TaskExecutor(com.google.android.gms.measurement.internal.d_2 measurementService) {
        super(measurementService);
        this.lock = new Object();
        this.semaphore = new Semaphore(2);
        this.priorityQueue = new PriorityBlockingQueue<>();
        this.pendingQueue = new LinkedBlockingQueue<>();
        // Each worker thread gets its own handler, built with a different decoded name.
        this.serviceExceptionHandler = new TaskExceptionHandler(this, Strings.decode(""));
        this.backgroundExceptionHandler = new TaskExceptionHandler(this, Strings.decode(""));
    }

    @Override
    public final boolean attemptStart() {
        return false;
    }

    @Override
    public final void checkOnBackgroundThread() {
        // Compared by identity. Before the background worker exists the field is null, so every
        // call throws.
        if (Thread.currentThread() != this.backgroundThread) {
            throw new IllegalStateException(Strings.decode(""));
        }
    }

    @Override
    public final void checkOnServiceThread() {
        if (Thread.currentThread() != this.serviceThread) {
            throw new IllegalStateException(Strings.decode(""));
        }
    }

    public final void assertBackground() {
        checkOnBackgroundThread();
    }

    public final void ensureRunning() {
        this.ensureActive();
    }

    public final void checkInitialized() {
        this.ensureActive();
    }

    public final boolean isServiceThread() {
        return Thread.currentThread() == this.serviceThread;
    }

    public final <V> Future<V> submit(Callable<V> callable) {
        this.ensureActive();
        Strings.decode("");
        PriorityTask<V> priorityTask = new PriorityTask<>(this, callable, false);
        // On the service thread the task runs inline, so a caller on that thread that waits on the
        // Future does not block the thread that would run it. An error is logged when this skips
        // ahead of queued tasks.
        if (Thread.currentThread() == this.serviceThread) {
            if (!this.priorityQueue.isEmpty()) {
                this.host.D().error.log(Strings.decode(""));
            }
            priorityTask.run();
        } else {
            this.enqueue(priorityTask);
        }
        return priorityTask;
    }

    public final void execute(Runnable runnable) {
        this.ensureActive();
        // Null runnables are rejected here rather than when the worker reaches them.
        Preconditions.checkNotNull(runnable);
        this.enqueue(new PriorityTask<Object>(this, runnable, false, Strings.decode("")));
    }

    public final <T> T awaitResult(AtomicReference<T> atomicReference, long l2, String string, Runnable runnable) {
        // The runnable is posted while this thread holds the reference's monitor, so it cannot
        // notify before wait has started. wait(l2) returns on notify, on timeout or spuriously,
        // and an l2 of 0 waits without limit.
        synchronized (atomicReference) {
            this.host.d().execute(runnable);
            try {
                atomicReference.wait(l2);
            }
            catch (InterruptedException interruptedException) {
                LogWriter logWriter = this.host.D().error;
                String prefix = Strings.decode("");
                logWriter.log(string.length() != 0 ? prefix.concat(string) : new String(prefix));
                return null;
            }
        }
        T result = atomicReference.get();
        // A result that is still null after waking, for example after a timeout, is logged the
        // same way and null is returned.
        if (result == null) {
            LogWriter logWriter = this.host.D().error;
            String prefix = Strings.decode("");
            logWriter.log(string.length() != 0 ? prefix.concat(string) : new String(prefix));
        }
        return result;
    }

    public final void postToFront(Runnable runnable) {
        this.ensureActive();
        // Same queue as execute, except that true is passed to PriorityTask.
        this.enqueue(new PriorityTask<Object>(this, runnable, true, Strings.decode("")));
    }

    public final void postToBackground(Runnable runnable) {
        this.ensureActive();
        PriorityTask<Object> priorityTask = new PriorityTask<Object>(this, runnable, false, Strings.decode(""));
        synchronized (this.lock) {
            // The task is added before the worker is started or woken, so a freshly started worker
            // finds it already on its queue.
            this.pendingQueue.add(priorityTask);
            TaskWorker worker = this.backgroundThread;
            if (worker == null) {
                this.backgroundThread = new TaskWorker(this, Strings.decode(""), this.pendingQueue);
                this.backgroundThread.setUncaughtExceptionHandler(this.backgroundExceptionHandler);
                this.backgroundThread.start();
            } else {
                // An existing worker is woken by notifyAll on its own lock, which requires holding
                // that lock.
                synchronized (worker.lock) {
                    worker.lock.notifyAll();
                }
            }
        }
    }

    public final void enqueue(PriorityTask<?> priorityTask) {
        synchronized (this.lock) {
            this.priorityQueue.add(priorityTask);
            TaskWorker worker = this.serviceThread;
            if (worker == null) {
                this.serviceThread = new TaskWorker(this, Strings.decode(""), this.priorityQueue);
                this.serviceThread.setUncaughtExceptionHandler(this.serviceExceptionHandler);
                this.serviceThread.start();
            } else {
                synchronized (worker.lock) {
                    worker.lock.notifyAll();
                }
            }
        }
    }

    static {
        idSequence = new AtomicLong(Long.MIN_VALUE);
    }
}
