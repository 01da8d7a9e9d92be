/*
 * Supplies an ExtraWriter as a time-limited asynchronous signal. get runs Callback4 on the
 * executor and maps its result through SignalMapper. It then bounds the wait by a millisecond flag
 * using the scheduler, and any Exception, a timeout included, is replaced by the TimeoutFallback's
 * result.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedSignalProvider implements ListenerEntry<ExtraWriter> {

    public final ErrorReporter errorReporter;

    public final ScheduledExecutorService scheduler;

    public final Executor executor;

    public DelayedSignalProvider(ClientInfo clientInfo, Context context, ErrorReporter errorReporter2, ScheduledExecutorService scheduledExecutorService, Executor executor2) {
        this.errorReporter = errorReporter2;
        this.scheduler = scheduledExecutorService;
        this.executor = executor2;
    }

    @Override
    public final ExecutableFuture<ExtraWriter> get() {
        ExecutableFuture mapped = com.google.android.gms.internal.ads.h1_2.l(FutureUtil2.from(com.google.android.gms.internal.ads.h1_2.g(new Callback4(this), this.executor)), SignalMapper.INSTANCE, this.executor);
        // The timeout is read from the flag store on every call, so a changed flag value applies
        // from the next get.
        Flag timeoutFlag = Flags.longSetting80;
        // Falls back when the signal times out or fails.
        return com.google.android.gms.internal.ads.h1_2.h((FutureUtil2) com.google.android.gms.internal.ads.h1_2.j(mapped, (Long) FeatureFlags.instance.store.get(timeoutFlag), TimeUnit.MILLISECONDS, this.scheduler), Exception.class, new TimeoutFallback(this), com.google.android.gms.internal.ads.f1_2.f);
    }
}
