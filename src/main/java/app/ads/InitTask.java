/*
 * Callable that starts a JS bridge messenger from the stored context, executor, interceptor chain,
 * session and signal chain. call builds a JsBridgeMessenger from this task. It passes a
 * BridgeLoader with the background executor and a MessengerCallback with the messenger's executor
 * through h1_2 helpers. It stores the result as the messenger's loadFuture and hands it to
 * FutureReporter. The messenger is returned without waiting for that future.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;
import app.concurrent.FutureReporter;
import app.strings.Strings;
import com.google.android.gms.internal.ads.h1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class InitTask implements Callable {

    public final TaskRunner handler;
    public final TaskDispatcher scheduler;
    public final EventBus reporter;
    public final AnalyticsTracker store;

    public final Context context;
    public final Executor executor;
    public final UrlInterceptorChain config;
    public final AdSession3 signals;
    public final SignalChain requestConfig;
    public final ByteWriter signalSource;

    public InitTask(Context context, Executor executor, UrlInterceptorChain config, AdSession3 signals, SignalChain requestConfig, ByteWriter signalSource, TaskRunner handler, TaskDispatcher scheduler, AnalyticsTracker store, EventBus reporter) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.signals = signals;
        this.requestConfig = requestConfig;
        this.signalSource = signalSource;
        this.handler = handler;
        this.scheduler = scheduler;
        this.store = store;
        this.reporter = reporter;
    }

    @Override
    public final Object call() {
        JsBridgeMessenger messenger = new JsBridgeMessenger(this);
        // The messenger's monitor is held while loadFuture is assigned and reported.
        synchronized (messenger) {
            Context messengerContext = messenger.context;
            AdSession3 session = messenger.session;
            Flag<String> bridgeSetting = Flags.bridgeConfig;
            // The bridge setting is read from the global flag store each time call runs, so the
            // loader receives the value current at that moment.
            String settingValue = FeatureFlags.instance.store.get(bridgeSetting);
            UrlInterceptorChain interceptorChain = messenger.interceptorChain;
            SignalChain signalChain = messenger.signalChain;
            FutureReporter.report(messenger.loadFuture = h1_2.l(h1_2.k(h1_2.a(null),
                    new BridgeLoader(messengerContext, interceptorChain, session, signalChain, settingValue), AdExecutors.background),
                    new MessengerCallback(messenger), messenger.executor),
                    Strings.decode(""));
        }
        return messenger;
    }
}
