/*
 * Acts as a provider that builds one of three objects from nine injected providers, chosen by
 * variant: 0 yields a ComponentBundle, 1 a NativeAdTracker2, and any other value a SignalLoader.
 * Every get() call asks the providers again and constructs a new object, so nothing is cached
 * here. What each provider field supplies depends on the variant, and several are cast to concrete
 * provider classes whose fields or methods are read directly, so the providers passed in must
 * match the variant or get() throws ClassCastException.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.util.Checks;

public final class ServiceFactory3 implements Provider2 {

    /**
     * Context module in variant 0, a supplier adapter exposing a client proxy in variant 1, and an
     * Executor source otherwise.
     */
    public final Provider2<Context> contextProvider;

    /**
     * SDK config provider in variant 0, a source supplier of client settings in variant 1, and a
     * context module otherwise.
     */
    public final Provider2<SdkConfig> configProvider;

    /**
     * Supplies a ServiceComponent in variant 0, an ad info service source in variant 1, and a
     * holder with a weak context reference otherwise.
     */
    public final Provider2<ServiceComponent> clockProvider;

    /**
     * Registry in variant 0, ListenerDispatcher in variant 1.
     */
    public final Provider2<Registry<RequestSender, ProxyController>> sessionProvider;

    /**
     * WorkerPool in variant 0, ListenerSet5 in variant 1, and a ServiceComponent otherwise.
     */
    public final Provider2<WorkerPool> executorProvider;

    /**
     * SignalLoader in variant 0, Context in variant 1, and a ScheduledExecutorService otherwise.
     */
    public final Provider2<SignalLoader> schedulerProvider;

    /**
     * SenderFactory in variant 0, AdConfig2 through ConfigProvider2 in variant 1, and a
     * BufferStrategy otherwise.
     */
    public final Provider2<SenderFactory> storageProvider;

    /**
     * SignalManager in variant 0 and an SdkConfigProvider in the other variants.
     */
    public final Provider2<SignalManager> settingsProvider;

    /**
     * AdSignalCollector in variant 0, AdSession2 through ConfigProvider in variant 1, and a
     * QiSetFactory whose nested provider yields the listener set otherwise.
     */
    public final Provider2<AdSignalCollector> eventProvider;

    // Selects which object get() builds.
    public final int variant;

    /**
     * Every branch stores the nine providers the same way, so only variant decides what get()
     * builds.
     */
    public ServiceFactory3(Provider2 contextProvider, Provider2 configProvider, Provider2 clockProvider, Provider2 sessionProvider, Provider2 executorProvider, Provider2 schedulerProvider, Provider2 storageProvider, Provider2 settingsProvider, Provider2 eventProvider, int i) {
        this.variant = i;
        if (i != 1) {
            if (i != 2) {
                this.contextProvider = contextProvider;
                this.configProvider = configProvider;
                this.clockProvider = clockProvider;
                this.sessionProvider = sessionProvider;
                this.executorProvider = executorProvider;
                this.schedulerProvider = schedulerProvider;
                this.storageProvider = storageProvider;
                this.settingsProvider = settingsProvider;
                this.eventProvider = eventProvider;
                return;
            }
            this.contextProvider = contextProvider;
            this.configProvider = configProvider;
            this.clockProvider = clockProvider;
            this.sessionProvider = sessionProvider;
            this.executorProvider = executorProvider;
            this.schedulerProvider = schedulerProvider;
            this.storageProvider = storageProvider;
            this.settingsProvider = settingsProvider;
            this.eventProvider = eventProvider;
            return;
        }
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
    }

    @Override // app.ads.Provider2
    public final Object get() {
        switch (this.variant) {
            case 0:
                // These casts require the providers to be ContextModule and SdkConfigProvider
                // instances.
                Context applicationContext = ((ContextModule) this.contextProvider).provide();
                SdkConfig sdkConfig = ((SdkConfigProvider) this.configProvider).provide();
                ServiceComponent serviceComponent = this.clockProvider.get();
                Registry<RequestSender, ProxyController> registry = this.sessionProvider.get();
                WorkerPool workerPool = this.executorProvider.get();
                SignalLoader signalLoader = this.schedulerProvider.get();
                SenderFactory senderFactory = this.storageProvider.get();
                SignalManager signalManager = this.settingsProvider.get();
                AdSignalCollector adSignals = this.eventProvider.get();
                return new ComponentBundle(applicationContext, sdkConfig, serviceComponent, registry, workerPool, signalLoader, senderFactory, signalManager, adSignals);
            case 1:
                // Reads the wrapped source objects' fields directly instead of calling get() on
                // these three providers.
                ClientProxy clientProxy = ((SupplierAdapter) (Object) this.contextProvider).source.clientProxy;
                ClientSettings clientSettings = ((SourceSupplier) (Object) this.configProvider).source.clientSettings;
                AdInfoService2 viewProvider = ((ValueProvider2) (Object) this.clockProvider).source.adInfoService;
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.sessionProvider.get();
                ListenerSet5 listenerSet5 = (ListenerSet5) this.executorProvider.get();
                Context context = (Context) this.schedulerProvider.get();
                AdConfig2 adConfig2 = ((ConfigProvider2) (Object) this.storageProvider).getConfig();
                SdkConfig sdkConfig2 = ((SdkConfigProvider) (Object) this.settingsProvider).provide();
                AdSession2 remoteRequest = ((ConfigProvider) (Object) this.eventProvider).getConfig();
                return new NativeAdTracker2(clientProxy, clientSettings, viewProvider, listenerDispatcher, listenerSet5, context, adConfig2, sdkConfig2, remoteRequest);
            // Taken for every variant other than 0 and 1, including 2.
            default:
                Executor executor = (Executor) this.contextProvider.get();
                Context context2 = ((ContextModule) (Object) this.configProvider).provide();
                WeakReference<Context> contextRef = ((ContextProvider2) (Object) this.clockProvider).holder.contextRef;
                Checks.requireNonNull(contextRef);
                // A static cached executor, shared across instances rather than injected.
                TaskExecutor2 requestManager = ExecutorHolder2.cachedExecutor;
                Checks.requireNonNull(requestManager);
                ServiceComponent adFactory = (ServiceComponent) this.executorProvider.get();
                ScheduledExecutorService tracker = (ScheduledExecutorService) this.schedulerProvider.get();
                BufferStrategy offlineBufferStrategy = (BufferStrategy) this.storageProvider.get();
                SdkConfig params = ((SdkConfigProvider) (Object) this.settingsProvider).provide();
                Set listenerSet = ((SetProvider3) ((QiSetFactory) (Object) this.eventProvider).provider).get();
                // The provided set is wrapped in a new QiSet on each call.
                QiSet qiSet = new QiSet(listenerSet);
                return new SignalLoader(executor, context2, contextRef, requestManager, adFactory, tracker, offlineBufferStrategy, params, qiSet);
        }
    }
}
