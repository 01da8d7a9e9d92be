/*
 * Exercises the Task library on its background executor. Completion sources that succeed, fail or
 * are canceled notify their listeners, and continueWith, continueWithTask and onSuccessTask build
 * derived tasks. Every result is read straight after the call that triggers it, with no waiting.
 * The assertions therefore hold only if listeners and continuations have run by the time that call
 * returns.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Task library: a task completes, fails or is canceled, its listeners hear of it, and continuations chain on it. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Named direct because each result is checked right after the call that triggers it, which
     * works only if this executor has run the work by then.
     */
    private final Executor direct = TaskExecutors.backgroundExecutor;

    @Test
    public void completesFailsAndCancels() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        AtomicReference<String> result = new AtomicReference<>();
        source.task.addOnSuccessListener(direct, result::set);
        assertTrue(source.trySetResult("done"));
        assertEquals("done", result.get());
        assertTrue(source.task.isSuccessful());
        // A source completes once; a second trySetResult returns false instead of throwing.
        assertFalse(source.trySetResult("again"));

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        failing.task.addOnFailureListener(direct, failure::set);
        IllegalStateException error = new IllegalStateException("boom");
        assertTrue(failing.trySetException(error));
        assertSame(error, failure.get());
        assertFalse(failing.task.isSuccessful());

        // A TaskImpl is used directly because cancellation is set on the task itself, through
        // setCanceled.
        TaskImpl<String> canceled = new TaskImpl<>();
        AtomicBoolean heard = new AtomicBoolean();
        canceled.addOnCanceledListener(direct, () -> heard.set(true));
        assertTrue(canceled.setCanceled());
        assertTrue(heard.get());
        assertTrue(canceled.isCanceled());
    }

    @Test
    public void runsContinuations() {
        // The continuation reads the previous task's result, so 2 becomes 2 * 3 = 6.
        Task<Integer> tripled = Tasks.forResult(2).continueWith(direct, task -> task.getResult() * 3);
        assertEquals(Integer.valueOf(6), tripled.getResult());

        // continueWithTask unwraps the inner Task from Tasks.call, so chained yields "n6" rather
        // than a nested task.
        Task<String> chained = tripled.continueWithTask(direct, task -> Tasks.call(direct, () -> "n" + task.getResult()));
        assertEquals("n6", chained.getResult());

        Task<String> next = chained.onSuccessTask(direct, text -> Tasks.forResult(text + "!"));
        assertEquals("n6!", next.getResult());

        TaskCompletionSource<Integer> failing = new TaskCompletionSource<>();
        // The continuation is attached before the failure; onSuccessTask skips it, and the
        // returned task fails instead of adding 1.
        Task<Integer> afterFailure = failing.task.onSuccessTask(direct, value -> Tasks.forResult(value + 1));
        failing.trySetException(new IllegalArgumentException("no value"));
        assertFalse(afterFailure.isSuccessful());
    }
}
