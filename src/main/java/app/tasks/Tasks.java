/*
 * Static helpers that wait on, create, start and combine tasks. await refuses the main thread and
 * returns at once for a completed task. Otherwise it attaches a latch-based listener for success,
 * failure and cancel and waits up to the timeout. getResultOrThrow then turns the outcome into a
 * value, a CancellationException, or an ExecutionException wrapping the task's exception. call
 * runs a Callable on the given executor and returns its TaskImpl, and forResult builds a task
 * completed with a given value. whenAll merges tasks into one Void task through a counting
 * listener that completes it once every input has reported.
 */
package app.tasks;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.CallbackRunnable;
import app.text.Strings;

public final class Tasks {
    public static <TResult> TResult await(Task<TResult> task, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // checkNotMainThread throws on the main looper thread, so a blocking wait can never stall
        // the main thread.
        com.google.android.gms.common.internal.Preconditions.checkNotMainThread(Strings.get(""));
        com.google.android.gms.common.internal.Preconditions.checkNotNull(task, Strings.get(""));
        com.google.android.gms.common.internal.Preconditions.checkNotNull(timeUnit, Strings.get(""));
        // When the outcome is already known, no listeners are attached.
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener();
        Executor executor = TaskExecutors.backgroundExecutor;
        // Listeners run on the background executor, so the latch is counted down off the waiting
        // thread; any one of the three outcomes releases it.
        task.addOnSuccessListener(executor, blockingCompletionListener);
        task.addOnFailureListener(executor, blockingCompletionListener);
        task.addOnCanceledListener(executor, blockingCompletionListener);
        // latch.await returns false when the limit passes first; for example, a limit of 5 seconds
        // with no outcome gives a TimeoutException. An interrupt during the wait propagates as
        // InterruptedException.
        if (blockingCompletionListener.latch.await(j, timeUnit)) {
            return getResultOrThrow(task);
        }
        throw new TimeoutException(Strings.get(""));
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(executor, Strings.get(""));
        com.google.android.gms.common.internal.Preconditions.checkNotNull(callable, Strings.get(""));
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        // The task is returned before the callable runs; it completes later on the executor.
        executor.execute(new CallbackRunnable(taskImpl, callable));
        return taskImpl;
    }

    public static <TResult> Task<TResult> forResult(TResult tResult) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        // The task is completed through setResult before anyone can see it.
        taskImpl.setResult(tResult);
        return taskImpl;
    }

    /**
     * Success is checked first, then cancellation; any other outcome throws an ExecutionException
     * whose cause is the task's exception.
     */
    public static <TResult> TResult getResultOrThrow(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException(Strings.get(""));
        }
        throw new ExecutionException(task.getException());
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> collection) {
        // A null or empty collection gives a task already completed with a null result.
        if (collection == null || collection.isEmpty()) {
            return forResult(null);
        }
        // Every entry is checked for null before any listener is attached, so a null entry leaves
        // no listeners behind.
        for (Task<?> task : collection) {
            if (task == null) {
                throw new NullPointerException(Strings.get(""));
            }
        }
        TaskImpl<Void> taskImpl = new TaskImpl<>();
        // The target count is the collection's size, and duplicates count toward it.
        CountingCompletionListener countingCompletionListener = new CountingCompletionListener(collection.size(), taskImpl);
        for (Task<?> task2 : collection) {
            Executor executor = TaskExecutors.backgroundExecutor;
            task2.addOnSuccessListener(executor, countingCompletionListener);
            task2.addOnFailureListener(executor, countingCompletionListener);
            task2.addOnCanceledListener(executor, countingCompletionListener);
        }
        return taskImpl;
    }

    /**
     * Counts outcomes from all inputs under one lock and completes task once the three counts add
     * up to total.
     */
    public static final class CountingCompletionListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
        @GuardedBy("mLock")
        public int successCount;
        @GuardedBy("mLock")
        public int failureCount;
        @GuardedBy("mLock")
        public int cancelCount;
        /**
         * Keeps only the latest failure; an earlier one is overwritten.
         */
        @GuardedBy("mLock")
        public Exception exception;
        @GuardedBy("mLock")
        public boolean canceled;
        public final Object lock = new Object();
        public final int total;
        public final TaskImpl<Void> task;

        public CountingCompletionListener(int total, TaskImpl<Void> task) {
            this.total = total;
            this.task = task;
        }

        @Override
        public final void onCanceled() {
            synchronized (lock) {
                cancelCount++;
                canceled = true;
                checkForCompletion();
            }
        }

        @Override
        public final void onSuccess(Object result) {
            synchronized (lock) {
                successCount++;
                checkForCompletion();
            }
        }

        // Completes the combined task once every listened task has finished.
        @GuardedBy("mLock")
        public final void checkForCompletion() {
            // Failure wins over cancellation. For example, with a total of 3, one failure and two
            // successes complete the task with an exception, while one cancel and two successes
            // cancel it.
            if (successCount + this.failureCount + cancelCount == this.total) {
                if (this.exception != null) {
                    // The message is built from failureCount and total; 54 is only the starting
                    // capacity of the StringBuilder.
                    String message = new StringBuilder(54).append(this.failureCount).append("").append(this.total).append("").toString();
                    this.task.setException(new ExecutionException(message, this.exception));
                    return;
                }
                if (canceled) {
                    this.task.setCanceled();
                    return;
                }
                // When every input succeeded, the combined task completes with a null result.
                this.task.setResult(null);
            }
        }

        @Override
        public final void onFailure(Exception exception) {
            synchronized (lock) {
                failureCount++;
                this.exception = exception;
                checkForCompletion();
            }
        }
    }

    public static final class BlockingCompletionListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
        /**
         * A count of one is enough, because the awaited task's first outcome releases the waiting
         * thread.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }
    }
}
