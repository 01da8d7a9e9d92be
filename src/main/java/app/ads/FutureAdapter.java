/*
 * Calls a MapConsumer to produce an ExecutableFuture and hands the outcome to a CallableTask. On
 * success the task's future is set to the result; on failure its exception is set. isReady reports
 * whether the task is done, and describe reuses the consumer's text.
 */
package app.ads;

import app.text.Strings;
import app.util.Checks;

public final class FutureAdapter extends InterruptibleFuture {
    public final CallableTask future;
    public final MapConsumer resultConsumer;

    public FutureAdapter(CallableTask future, MapConsumer resultConsumer) {
        super();
        this.future = future;
        // getClass() throws NullPointerException for a null consumer, so a missing consumer fails
        // at construction instead of at compute.
        resultConsumer.getClass();
        this.resultConsumer = resultConsumer;
    }

    @Override
    public final Object compute() {
        ExecutableFuture result = this.resultConsumer.call();
        // A null result is rejected here, and the consumer is passed along with the message for
        // the failure text.
        Checks.checkNotNull(result, Strings.decode(""), this.resultConsumer);
        return result;
    }

    @Override
    public final String describe() {
        return this.resultConsumer.toString();
    }

    @Override
    public final boolean isReady() {
        return this.future.isDone();
    }

    @Override
    public final void complete(Object result, Throwable e) {
        ExecutableFuture future2 = (ExecutableFuture) result;
        if (e != null) {
            this.future.setException(e);
        } else {
            this.future.setFuture(future2);
        }
    }
}
