/*
 * Builds futures by hand with k1_2, completes, fails or cancels them, and checks what the futures
 * derived from them through h1_2 report. failureOf turns a failed future into its cause, so
 * assertions compare exceptions directly. The timeout and executor tests create their own
 * executors and shut them down in finally blocks, so no threads outlive a test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.k1_2;

import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The SDK's future helpers: completion, failure, cancellation, timeout and combining as its loaders chain them. */
public class FuturesTest {

    /**
     * Waits for the future and returns the cause carried by ExecutionException; a normal result
     * throws AssertionError, and a cancellation propagates as CancellationException.
     */
    private static Throwable failureOf(ExecutableFuture<?> future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("future did not fail");
    }

    @Test
    public void transformsRunWhenTheInputCompletesAndPassFailuresOn() throws Exception {
        k1_2<Integer> input = new k1_2<>();
        ExecutableFuture<String> text = h1_2.l(input, (Transformer<Integer, String>) v -> "n" + v, f1_2.f);
        ExecutableFuture<String> chained = h1_2.k(text, (Recoverer<String, String>) s -> h1_2.a(s + "!"), f1_2.f);
        // Nothing is set on input yet, so the end of the chain is still pending.
        assertFalse(chained.isDone());
        assertTrue(input.set(7));
        // Both steps ran on 7: the transformer made "n7" and the recoverer added "!".
        assertEquals("n7!", chained.get());
        // A second set on an already completed future returns false.
        assertFalse(input.set(8));

        k1_2<Integer> failing = new k1_2<>();
        ExecutableFuture<String> mapped = h1_2.l(failing, (Transformer<Integer, String>) v -> "x", f1_2.f);
        IllegalStateException boom = new IllegalStateException();
        failing.setException(boom);
        // The mapped future fails with the very instance set on its input, not a wrapper.
        assertSame(boom, failureOf(mapped));
    }

    @Test
    public void cancellingAChainedFutureCancelsItsInput() {
        k1_2<Integer> input = new k1_2<>();
        ExecutableFuture<Integer> output = h1_2.k(input, (Recoverer<Integer, Integer>) h1_2::a, f1_2.f);
        assertTrue(output.cancel(true));
        // Cancelling the derived future is expected to cancel its input as well.
        assertTrue(input.isCancelled());
        try {
            output.get();
            fail();
        } catch (CancellationException | InterruptedException | ExecutionException expected) {
            // The multi-catch keeps other exceptions from erroring the test; this assertion then
            // fails it unless the failure was a cancellation.
            assertTrue(expected instanceof CancellationException);
        }
    }

    @Test
    public void catchingRecoversOnlyTheGivenFailureType() throws Exception {
        ExecutableFuture<Object> wrapped = h1_2.d(new ExecutionException(new IllegalArgumentException("inner")));
        ExecutableFuture<Object> unwrapped = h1_2.i(wrapped, ExecutionException.class, ExceptionCauseMapper.INSTANCE, f1_2.f);
        // failureOf unwraps one level, so "inner" means the caught ExecutionException was replaced
        // by its own cause, the IllegalArgumentException.
        assertEquals("inner", failureOf(unwrapped).getMessage());

        ExecutableFuture<String> other = h1_2.d(new IllegalStateException("kept"));
        ExecutableFuture<String> notCaught = h1_2.h(other, IllegalArgumentException.class, (Transformer<IllegalArgumentException, String>) e -> "fallback", f1_2.f);
        // The failure is an IllegalStateException, not the IllegalArgumentException asked for, so
        // it passes through unchanged.
        assertEquals("kept", failureOf(notCaught).getMessage());
        ExecutableFuture<String> caught = h1_2.h(other, IllegalStateException.class, (Transformer<IllegalStateException, String>) e -> "fallback", f1_2.f);
        assertEquals("fallback", caught.get());
    }

    @Test
    public void timeoutFailsAndCancelsASlowInputButKeepsAQuickOne() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            k1_2<String> slow = new k1_2<>();
            ExecutableFuture<String> timed = h1_2.j(slow, 50, TimeUnit.MILLISECONDS, scheduler);
            // Nothing ever sets slow, so after 50 ms the timed future fails with TimeoutException.
            assertTrue(failureOf(timed) instanceof TimeoutException);
            try {
                // The one-second wait must end in CancellationException, showing the timeout
                // cancelled the input rather than leaving it pending.
                slow.get(1, TimeUnit.SECONDS);
                fail();
            } catch (CancellationException expected) {
            }

            k1_2<String> quick = new k1_2<>();
            ExecutableFuture<String> kept = h1_2.j(quick, 10, TimeUnit.SECONDS, scheduler);
            // Set well inside the 10-second limit, so the value passes through.
            quick.set("done");
            assertEquals("done", kept.get(1, TimeUnit.SECONDS));
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void submittedAndCombinedWorkRunsOnTheExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            ExecutableFuture<Integer> first = h1_2.g(() -> 2, executor);
            k1_2<Integer> second = new k1_2<>();
            // The combined callable reads both inputs, 2 from the executor task and 3 set by hand,
            // giving 5.
            ExecutableFuture<Integer> sum = h1_2.n(Arrays.asList(first, second)).c(() -> first.get() + second.get(), executor);
            assertFalse(sum.isDone());
            second.set(3);
            assertEquals(Integer.valueOf(5), sum.get(1, TimeUnit.SECONDS));

            k1_2<Integer> failed = new k1_2<>();
            // One failed input is enough to fail the combination, though its other input never
            // completes.
            ExecutableFuture<Integer> never = h1_2.n(Arrays.asList(failed, new k1_2<Integer>())).c(() -> 0, executor);
            failed.setException(new IllegalStateException("no"));
            assertEquals("no", failureOf(never).getMessage());

            AtomicReference<Object> told = new AtomicReference<>();
            h1_2.o(h1_2.g(() -> { throw new IllegalStateException("thrown"); }, executor), new ResultListener5<Object>() {
                @Override
                public void onSuccess(Object result) {
                    told.set(result);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    told.set(throwable.getMessage());
                }
            }, f1_2.f);
            // A single-thread executor runs tasks in submission order, so waiting on this empty
            // task waits until the throwing task has finished.
            executor.submit(() -> { }).get();
            // The listener received the thrown message through onFailure.
            assertEquals("thrown", told.get());
        } finally {
            executor.shutdownNow();
        }
    }
}
