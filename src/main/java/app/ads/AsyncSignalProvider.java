/*
 * Bundles an executor, a scheduler, an ad unit id, a config parser, a context, a session and a
 * cache for signal work. Each get call wraps this provider in a new DelegateTask and passes it,
 * with the executor, to h1_2.g, returning the resulting future. The task reaches the stored fields
 * through the provider.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class AsyncSignalProvider implements ListenerEntry<StringBundleWriter>
{
    public final TaskExecutor2 executor;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final RemoteConfigParser signalFactory;
    public final Context context;
    public final AdSession2 requestFactory;
    public final TagCache timeoutPolicy;
    
    public AsyncSignalProvider(final TaskExecutor2 executor, final ScheduledExecutorService scheduler, final String adUnitId, final RemoteConfigParser signalFactory, final Context context, final AdSession2 requestFactory, final TagCache timeoutPolicy) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.signalFactory = signalFactory;
        this.context = context;
        this.requestFactory = requestFactory;
        this.timeoutPolicy = timeoutPolicy;
    }
    
    @Override
    public final ExecutableFuture<StringBundleWriter> get() {
        return com.google.android.gms.internal.ads.h1_2.g(new DelegateTask(this), this.executor);
    }
}
