/*
 * A worker thread for TaskExecutor: it takes a permit from the executor's semaphore, runs
 * PriorityTasks polled from its queue at a priority chosen per task, and exits once the queue is
 * still empty after a wait of up to 30 seconds. Exiting goes through release, which under the
 * executor's lock returns the permit, wakes threads waiting on that lock and clears whichever of
 * serviceThread or backgroundThread refers to this worker.
 */
package app.measurement2;

import android.os.Process;
import com.google.android.gms.common.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import strings.Strings;

public final class TaskWorker extends Thread {
    /**
     * Guarded by owner.lock; makes release act only once although run can call it twice.
     */
    public boolean stopped = false;
    /**
     * Monitor for the idle wait in run; a waiting worker wakes early only if this object is
     * notified.
     */
    public final Object lock;
    public final BlockingQueue<PriorityTask<?>> queue;
    public final TaskExecutor owner;

    public final void release() {
        synchronized (this.owner.lock) {
            if (!this.stopped) {
                this.owner.semaphore.release();
                this.owner.lock.notifyAll();
                TaskExecutor taskExecutor = this.owner;
                if (this == taskExecutor.serviceThread) {
                    taskExecutor.serviceThread = null;
                } else if (this == taskExecutor.backgroundThread) {
                    taskExecutor.backgroundThread = null;
                } else {
                    // Neither slot refers to this worker, which is logged; the permit is still
                    // returned.
                    this.owner.service.D().error.log(Strings.decode(""));
                }
                this.stopped = true;
            }
        }
    }

    public final void logInterrupt(InterruptedException interrupted) {
        this.owner.service.D().warn.log(String.valueOf(this.getName()).concat(Strings.decode("")), interrupted);
    }

    @Override
    public final void run() {
        boolean hasPermit = false;
        // Keeps retrying acquire after an interrupt, which is only logged, so no task runs until a
        // permit is held.
        while (!hasPermit) {
            try {
                this.owner.semaphore.acquire();
                hasPermit = true;
            } catch (InterruptedException e) {
                this.logInterrupt(e);
            }
        }
        try {
            int defaultThreadPriority = Process.getThreadPriority(Process.myTid());
            PriorityTask<?> task = null;
            while (true) {
                task = this.queue.poll();
                if (task != null) {
                    int threadPriority;
                    if (task.background) {
                        threadPriority = defaultThreadPriority;
                    } else {
                        // Tasks without the background flag run at priority 10; on Android's scale
                        // larger numbers mean lower priority.
                        threadPriority = 10;
                    }
                    Process.setThreadPriority(threadPriority);
                    task.run();
                } else {
                    // Wait briefly for new work before giving up the thread.
                    synchronized (this.lock) {
                        // Rechecks the queue under this.lock so the worker doesn't sleep when a
                        // task arrived after the poll.
                        if (this.queue.peek() == null) {
                            this.owner.getClass();
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e) {
                                this.logInterrupt(e);
                            }
                        }
                    }
                    // With the flag on, the last empty check and release run in one hold of
                    // owner.lock; with it off, the return still reaches the finally block, which
                    // releases after that lock is dropped.
                    synchronized (this.owner.lock) {
                        if (this.queue.peek() == null) {
                            boolean enabled = this.owner.service.g.getBooleanFlag(null, Settings2.releaseWorkerOnIdle);
                            if (enabled) {
                                this.release();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs if anything in the loop throws, so the permit and the thread slot are
            // given back on every exit.
            this.release();
        }
    }

    public TaskWorker(TaskExecutor taskExecutor, String name, BlockingQueue blockingQueue) {
        this.owner = taskExecutor;
        // Rejects a null queue before any field is set.
        Preconditions.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        this.setName(name);
    }
}
