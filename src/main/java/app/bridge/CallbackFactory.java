/*
 * Produces a new SignalCallback on every get() call, pairing the shared cached executor from
 * ExecutorHolder2 with the TaggedHolder taken from the signals provider. The callback later runs
 * its parsing step on that executor.
 */
package app.bridge;

import java.util.concurrent.Executor;

import app.ads.ExecutorHolder2;
import app.ads.TaskExecutor2;
import app.ads.Factory;
import app.ads.Provider2;
import app.ads.TaggedHolder;
import app.ads.TaggedHolderFactory;
import app.util.Checks;

public final class CallbackFactory implements Provider2 {

    public final Provider2<Executor> executorProvider;
    public final Provider2<TaggedHolder> signalsProvider;

    public CallbackFactory(Provider2<Executor> executorProvider, Provider2<TaggedHolder> signalsProvider) {
        this.executorProvider = executorProvider;
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor2 xmlRequestFuture = ExecutorHolder2.cachedExecutor;
        // Fails fast if the shared executor has not been set, before any holder is requested.
        Checks.requireNonNull(xmlRequestFuture);

        // The cast requires the signals provider to be a TaggedHolderFactory; any other Provider2
        // implementation throws ClassCastException here.
        TaggedHolder signalsConfig = ((TaggedHolderFactory) this.signalsProvider).get();
        return new SignalCallback(xmlRequestFuture, signalsConfig);
    }

}
