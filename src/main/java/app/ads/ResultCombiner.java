/*
 * Combines futures into one output: each input gets a listener that copies a failure or cancel
 * into the output, the output cancels every input if it is itself cancelled, and a shared counter
 * queues the combiner on the executor once the last input and the closing call of c have both
 * counted down.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.k1_2;

// Runs a callable once all its futures have succeeded; the first failure or cancel of one ends the result.
public final class ResultCombiner {
    public final List<ExecutableFuture<?>> futures;

    public ResultCombiner(List<? extends ExecutableFuture<?>> futures) {
        // The list is copied, so later changes to the caller's list don't change what is combined.
        this.futures = new ArrayList<>(futures);
    }

    public final <C> ExecutableFuture<C> c(final Callable<C> combiner, final Executor executor) {
        final k1_2<C> output = new k1_2<>();
        // One more than the input count: with two inputs the counter starts at 3, the two finishes
        // bring it to 1, and the closing call brings it to 0; with no inputs the closing call
        // alone runs the combiner.
        final AtomicInteger remaining = new AtomicInteger(this.futures.size() + 1);
        final Runnable onInputDone = new Runnable() {
            @Override
            public void run() {
                // A failed or cancelled input has already finished the output, so the combiner is
                // skipped.
                if (remaining.decrementAndGet() != 0 || output.isDone()) {
                    return;
                }
                try {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                output.set(combiner.call());
                            } catch (Throwable t) {
                                output.setException(t);
                            }
                        }
                    });
                } catch (RejectedExecutionException e) {
                    // An executor that refuses the task fails the output instead of leaving it
                    // pending.
                    output.setException(e);
                }
            }
        };
        for (final ExecutableFuture<?> input : this.futures) {
            input.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        FutureUtil.getUninterruptibly(input);
                    } catch (ExecutionException e) {
                        output.setException(e.getCause());
                    } catch (CancellationException e) {
                        output.cancel(false);
                    } catch (Throwable t) {
                        output.setException(t);
                    }
                    // Runs after a failure too, so each finished input counts down whatever its
                    // outcome.
                    onInputDone.run();
                }
            }, f1_2.f);
        }
        output.addListener(new Runnable() {
            @Override
            public void run() {
                if (output.isCancelled()) {
                    for (ExecutableFuture<?> input : ResultCombiner.this.futures) {
                        input.cancel(false);
                    }
                }
            }
        }, f1_2.f);
        onInputDone.run();
        return output;
    }
}
