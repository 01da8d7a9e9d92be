/*
 * Builds a future JsonCallback, gated by a boolean feature flag. When the flag is on, a
 * ContextFutureTask that can complete the result future is run on the background executor, but
 * only if ClientUtil reports the context as supported. That future is passed to h1_2.l with
 * NonNullWrapper, then to h1_2.j with the long setting as milliseconds and the scheduler, then to
 * h1_2.h with ResultTransform for Throwable. When the flag is off, i1_2 is built from a new
 * Exception.
 */
package app.ads;

import android.content.Context;

import app.text.Strings;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalProviderFactory implements ListenerEntry<JsonCallback> {
    public final Placeholder factory;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public SignalProviderFactory(Placeholder placeholder, Context context, ScheduledExecutorService scheduledExecutorService, Executor executor, int type) {
        this.factory = placeholder;
        this.context = context;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    @Override
    public ExecutableFuture<JsonCallback> get() {
        if (FeatureFlags.instance.store.get(Flags.flagSetting79).booleanValue()) {
            SettableFuture resultFuture = new SettableFuture<>();
            ClientUtil clientUtil = AdClientRegistry.instance.clientUtil;
            // Without support no task is started for resultFuture here.
            if (ClientUtil.isSupported(this.context)) {
                AdTaskExecutor backgroundExecutor = AdExecutors.background;
                ContextFutureTask task = new ContextFutureTask(this.context, resultFuture);
                ((AdBackgroundExecutor) backgroundExecutor).execute(task);
            }
            ExecutableFuture futures = FutureUtil2.from(resultFuture);
            ExecutableFuture transform = com.google.android.gms.internal.ads.h1_2.l(futures, NonNullWrapper.INSTANCE, this.executor);
            return com.google.android.gms.internal.ads.h1_2.h(
                (FutureUtil2) com.google.android.gms.internal.ads.h1_2.j(transform, FeatureFlags.instance.store.get(Flags.longSetting80).longValue(), TimeUnit.MILLISECONDS, this.scheduler),
                Throwable.class,
                new ResultTransform(this),
                this.executor);
        }
        Exception exc = new Exception(Strings.decode(""));
        return new com.google.android.gms.internal.ads.i1_2<>(exc);
    }
}
