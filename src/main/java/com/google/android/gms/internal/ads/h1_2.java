/*
 * Creates and chains the SDK's futures. a, d and g make a future from a value, a failure or a
 * callable; h, i, k and l register a derived future as a listener on an input, so it completes
 * from the input's outcome; j hands off to TimeoutFuture. The chained helpers wrap their executor
 * with rejectionPropagating, so a refused listener fails the derived future. p and q read a
 * finished result, and o uses p to route an outcome to a callback.
 */
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.CallableTask;
import app.ads.ExecutableFuture;
import app.ads.FutureUtil;
import app.ads.FutureUtil2;
import app.ads.ImmediateFuture;
import app.ads.Recoverer;
import app.ads.ResultCombiner;
import app.ads.ResultListener5;
import app.ads.TimeoutFuture;
import app.ads.TransformFutureBase;
import app.ads.TransformTask;
import app.ads.Transformer;

// The SDK's future helpers (immediate, submit, transform, catching, timeout, callbacks, combine),
// with the null check and the little-endian word access its Poly1305 code uses.
public final class h1_2 {

    // immediate future of the value
    public static <V> ExecutableFuture<V> a(V value) {
        // A null value gets the shared ImmediateFuture.NULL, cast unchecked to the caller's type,
        // rather than a new instance.
        return value == null ? (ExecutableFuture<V>) ImmediateFuture.NULL : new ImmediateFuture<>(value);
    }

    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            // The message goes through String.valueOf, so a null message gives the text "null".
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    // the 32-bit little-endian word at the offset
    public static long c(byte[] bytes, int offset) {
        // Bytes are taken low byte first: 01 02 03 04 give 0x04030201. Each byte is masked with
        // 0xff to undo sign extension. The top byte is widened to long before its shift by 24, so
        // 0x80 there yields 0x80000000 rather than a negative int.
        return ((bytes[offset] & 0xff) | ((bytes[offset + 1] & 0xff) << 8) | ((bytes[offset + 2] & 0xff) << 16)
                | ((long) (bytes[offset + 3] & 0xff) << 24)) & 0xffffffffL;
    }

    // immediate failed future
    public static <V> ExecutableFuture<V> d(Throwable throwable) {
        k1_2<V> future = new k1_2<>();
        future.setException(throwable);
        return future;
    }

    // writes the low 32 bits of the value little-endian at the offset
    public static void f(byte[] bytes, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            // Byte i takes bits 8i to 8i+7, so 0x04030201 writes 01 02 03 04. Bits above 32 are
            // dropped, and the caller must leave four bytes from the offset.
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }

    // runs the callable on the executor
    public static <V> ExecutableFuture<V> g(Callable<V> callable, Executor executor) {
        // The task is both the Runnable handed to the executor and the returned future. This path
        // skips rejectionPropagating, so a RejectedExecutionException from execute reaches the
        // caller.
        CallableTask<V> task = new CallableTask<>(callable);
        executor.execute(task);
        return task;
    }

    // on a failure of the given type, the fallback's value
    public static <V, X extends Throwable> ExecutableFuture<V> h(ExecutableFuture<? extends V> input, Class<X> exceptionType, Transformer<? super X, ? extends V> fallback, Executor executor) {
        // false marks fallback as a Transformer whose plain value completes the output; true, in
        // i, marks a Recoverer whose returned future the output follows.
        CatchingFuture<V> output = new CatchingFuture<>(input, exceptionType, fallback, false);
        input.addListener(output, rejectionPropagating(executor, output));
        return output;
    }

    // on a failure of the given type, the future the fallback returns
    public static <V, X extends Throwable> ExecutableFuture<V> i(ExecutableFuture<? extends V> input, Class<X> exceptionType, Recoverer<? super X, ? extends V> fallback, Executor executor) {
        CatchingFuture<V> output = new CatchingFuture<>(input, exceptionType, fallback, true);
        input.addListener(output, rejectionPropagating(executor, output));
        return output;
    }

    // fails with a timeout (and cancels the input) when the input is not done in time
    public static <V> ExecutableFuture<V> j(ExecutableFuture<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return TimeoutFuture.create(input, time, unit, scheduler);
    }

    // the future the function returns for the input's value
    public static <I, O> ExecutableFuture<O> k(ExecutableFuture<I> input, Recoverer<? super I, ? extends O> function, Executor executor) {
        // TransformTask takes a Recoverer and follows the future it returns; l instead uses
        // TransformFuture with a plain Transformer.
        TransformTask<I, O> output = new TransformTask<>(input, function);
        input.addListener(output, rejectionPropagating(executor, output));
        return output;
    }

    // the function's value for the input's value
    public static <I, O> ExecutableFuture<O> l(ExecutableFuture<I> input, Transformer<? super I, ? extends O> function, Executor executor) {
        TransformFuture output = new TransformFuture(input, function);
        input.addListener(output, rejectionPropagating(executor, output));
        return output;
    }

    // combines the futures once all have succeeded
    public static ResultCombiner n(List<? extends ExecutableFuture<?>> futures) {
        return new ResultCombiner(futures);
    }

    // tells the callback how the future ended
    public static <V> void o(final ExecutableFuture<V> future, final ResultListener5<? super V> callback, Executor executor) {
        // A null callback fails here, at registration, rather than later when the future
        // completes.
        callback.getClass();
        future.addListener(new Runnable() {
            @Override
            public void run() {
                V value;
                try {
                    value = p(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws is not routed back
                // into onFailure.
                callback.onSuccess(value);
            }
        }, executor);
    }

    // the value of a future that is done
    public static <V> V p(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            // A pending future is refused rather than waited on.
            throw new IllegalStateException(String.valueOf(future));
        }
        return FutureUtil.getUninterruptibly(future);
    }

    // the value of a future that is done, its failure thrown unchecked
    public static <V> V q(Future<V> future) {
        // Unlike p, there is no isDone check. A cause that is an Error is rethrown as is, and any
        // other cause is wrapped in RuntimeException.
        try {
            return FutureUtil.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    // an executor whose refusal fails the future instead of leaving it pending
    private static Executor rejectionPropagating(final Executor executor, final d1_2<?> future) {
        // f1_2.f runs each command inline and never rejects, so it needs no wrapper.
        if (executor == f1_2.f) {
            return executor;
        }
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                try {
                    executor.execute(command);
                } catch (RejectedExecutionException e) {
                    // Without this, a refused listener would never run and the derived future
                    // would stay pending.
                    future.setException(e);
                }
            }
        };
    }

    /**
     * The synchronous transform for l: the Transformer's result is stored with set.
     */
    static final class TransformFuture extends TransformFutureBase {
        TransformFuture(ExecutableFuture input, Transformer function) {
            super(input, function);
        }

        @Override
        public Object transform(Object function, Object input) {
            return ((Transformer) function).apply(input);
        }

        @Override
        public void applyInput(Object output) {
            set(output);
        }
    }

    /**
     * The output of h and i, run as the input's listener. input, exceptionType and fallback are
     * cleared once used, so a later run returns early and afterDone cancels nothing.
     */
    static final class CatchingFuture<V> extends FutureUtil2<V> implements Runnable {
        ExecutableFuture<? extends V> input;
        Class<?> exceptionType;
        Object fallback;
        final boolean async;

        CatchingFuture(ExecutableFuture<? extends V> input, Class<?> exceptionType, Object fallback, boolean async) {
            this.input = input;
            this.exceptionType = exceptionType;
            this.fallback = fallback;
            this.async = async;
        }

        @Override
        public void run() {
            // The fields are copied into locals because afterDone may null them at any time.
            ExecutableFuture<? extends V> localInput = this.input;
            Class<?> localType = this.exceptionType;
            Object localFallback = this.fallback;
            if (localInput == null || localType == null || localFallback == null || isCancelled()) {
                return;
            }
            // Clearing input before reading it keeps a later cancel of this output from reaching
            // an input that has already finished.
            this.input = null;
            V value = null;
            Throwable failure = null;
            try {
                value = p(localInput);
            } catch (ExecutionException e) {
                // A missing cause becomes a NullPointerException, so the type test below always
                // has a throwable.
                failure = e.getCause() != null ? e.getCause() : new NullPointerException();
            } catch (Throwable t) {
                failure = t;
            }
            if (failure == null) {
                set(value);
                return;
            }
            if (!localType.isInstance(failure)) {
                // Failures of another type are left unhandled: setFuture makes this output mirror
                // the input.
                setFuture(localInput);
                return;
            }
            try {
                if (this.async) {
                    ExecutableFuture<? extends V> replacement = ((Recoverer<Throwable, ? extends V>) localFallback).apply(failure);
                    if (replacement == null) {
                        // The catch below turns a null result from the fallback into this output's
                        // failure.
                        throw new NullPointerException(String.valueOf(localFallback));
                    }
                    setFuture(replacement);
                } else {
                    set(((Transformer<Throwable, ? extends V>) localFallback).apply(failure));
                }
            } catch (Throwable t) {
                // Any throwable from the fallback becomes the output's failure.
                setException(t);
            } finally {
                this.exceptionType = null;
                this.fallback = null;
            }
        }

        @Override
        protected void afterDone() {
            ExecutableFuture<? extends V> localInput = this.input;
            // Cancelling the output is passed on to an input that run has not yet consumed, with
            // the same interrupt flag.
            if (localInput != null && isCancelled()) {
                localInput.cancel(wasInterrupted());
            }
            this.input = null;
            this.exceptionType = null;
            this.fallback = null;
        }
    }
}
