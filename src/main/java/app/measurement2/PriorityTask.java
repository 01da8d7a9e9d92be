/*
 * A FutureTask that orders itself for a priority queue: tasks with the background flag set compare
 * before those without, and ties are broken by a sequence number drawn from
 * TaskExecutor.idSequence at construction, so tasks with equal flags sort in creation order.
 * Failures from the wrapped work are logged under the task's name before being stored.
 */
package app.measurement2;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import strings.Strings;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    public final boolean background;
    public final String name;
    public final long sequence;
    public final TaskExecutor owner;

    @Override
    public final int compareTo(Object obj) {
        PriorityTask other = (PriorityTask) obj;
        // When the flags differ the result is -1 if this task has the flag set and 1 otherwise;
        // for example true against false returns -1, so this task sorts first.
        int fixedScore = 1;
        int backgroundComparison = Boolean.compare(this.background, other.background);
        if (backgroundComparison != 0) {
            if (this.background) {
                fixedScore = -1;
            }
            return fixedScore;
        }
        long thisTaskId = this.sequence;
        long otherTaskId = other.sequence;
        int idComparison;
        if (thisTaskId < otherTaskId) {
            idComparison = -1;
        } else if (thisTaskId <= otherTaskId) {
            this.owner.service.D().debug.log(Strings.decode(""), this.sequence);
            idComparison = 0;
        } else {
            idComparison = 1;
        }
        return idComparison;
    }

    @Override
    public final void setException(Throwable e) {
        // Logs with the task name as the message, then stores the exception so get() throws it
        // wrapped in ExecutionException.
        this.owner.service.D().error.log(this.name, e);
        super.setException(e);
    }

    public PriorityTask(TaskExecutor owner, Callable callable, boolean isBackground) {
        super(callable);
        this.owner = owner;
        String taskName = Strings.decode("");
        this.sequence = TaskExecutor.idSequence.getAndIncrement();
        this.name = taskName;
        this.background = isBackground;
        // No long is larger than Long.MAX_VALUE, so later tasks can't follow this one in sequence
        // order; that is logged.
        if (this.sequence == Long.MAX_VALUE) {
            this.owner.service.D().error.log(Strings.decode(""));
        }
    }

    public PriorityTask(TaskExecutor owner, Runnable runnable, boolean isBackground, String name) {
        // Wraps the Runnable with a null result, so get() returns null on completion.
        super(runnable, null);
        this.owner = owner;
        this.sequence = TaskExecutor.idSequence.getAndIncrement();
        this.name = name;
        this.background = isBackground;
        if (this.sequence == Long.MAX_VALUE) {
            owner.service.D().error.log(Strings.decode(""));
        }
    }
}
