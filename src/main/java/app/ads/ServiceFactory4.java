package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.util.Checks;
import app.time.Clock;
import ads.signals.UrlReporter;

public final class ServiceFactory4 implements Provider2 {
    public final int variant;
    public final Provider2<Context> contextProvider;
    public final Provider2<ConfigSnapshot> snapshotProvider;
    public final Provider2<JSONObject> jsonProvider;
    public final Provider2<JsBridgeMessenger> messengerProvider;
    public final Provider2<NativeAdData> nativeProvider;
    public final Provider2<UrlInterceptorChain> interceptorProvider;
    public final Provider2<ListenerDispatcher> dispatcherProvider;
    public final Provider2<ListenerSet5> appVersionSource;
    public final Provider2<AdConfig2> configProvider;
    public final Provider2<AdSession3> sessionFactory;
    public final Provider2<AdSession2> sessionProvider;
    public final Provider2<ViewCache> viewCacheProvider;
    public final Provider2<SessionProvider> sessionSourceProvider;
    public final Provider2<Clock> clockProvider;
    public final Provider2<ViewTracker> trackerProvider;
    public final Provider2<TaskDispatcher> taskDispatcherProvider;

    public ServiceFactory4(Provider2 context, Provider2 maxTime, Provider2 jsonValue, Provider2 jsBridge, Provider2 clientIdSource, Provider2 handler, Provider2 idSource, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 mlModelManager, Provider2 purpose, Provider2 tracer, Provider2 schedulingStrategy, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.contextProvider = context;
            this.snapshotProvider = maxTime;
            this.jsonProvider = jsonValue;
            this.messengerProvider = jsBridge;
            this.nativeProvider = clientIdSource;
            this.interceptorProvider = handler;
            this.dispatcherProvider = idSource;
            this.appVersionSource = provider2;
            this.configProvider = provider3;
            this.sessionFactory = provider4;
            this.sessionProvider = provider5;
            this.viewCacheProvider = provider6;
            this.sessionSourceProvider = mlModelManager;
            this.clockProvider = purpose;
            this.trackerProvider = tracer;
            this.taskDispatcherProvider = schedulingStrategy;
        } else {
            this.contextProvider = context;
            this.snapshotProvider = maxTime;
            this.jsonProvider = jsonValue;
            this.messengerProvider = jsBridge;
            this.nativeProvider = clientIdSource;
            this.interceptorProvider = handler;
            this.dispatcherProvider = idSource;
            this.appVersionSource = provider2;
            this.configProvider = provider3;
            this.sessionFactory = provider4;
            this.sessionProvider = provider5;
            this.viewCacheProvider = provider6;
            this.sessionSourceProvider = mlModelManager;
            this.clockProvider = purpose;
            this.trackerProvider = tracer;
            this.taskDispatcherProvider = schedulingStrategy;
        }
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Context context = this.contextProvider.get();
                ConfigSnapshot config = ((ConfigSnapshotProvider) this.snapshotProvider).getConfig();
                JSONObject jSONObject = (JSONObject) ((JsonProvider) this.jsonProvider).clientJson.json;
                Checks.requireNonNull(jSONObject);
                JSONObject jSONObject2 = jSONObject;
                JsBridgeMessenger required = ((JsBridgeMessengerProvider) this.messengerProvider).getRequired();
                NativeAdData value = ((ProviderSupplier2) this.nativeProvider).getNativeAdData();
                UrlInterceptorChain uRLFactory = this.interceptorProvider.get();
                return new ImpressionTracker(context, config, jSONObject2, required, value, uRLFactory, this.dispatcherProvider.get(), this.appVersionSource.get(), ((AdConfig2Provider) this.configProvider).getConfig(), ((AdSession3Provider) this.sessionFactory).create(), ((AdSession2Provider) this.sessionProvider).getConfig(), this.viewCacheProvider.get(), this.sessionSourceProvider.get(), this.clockProvider.get(), this.trackerProvider.get(), this.taskDispatcherProvider.get());
            }
            default: {
                // The second variant reuses the same slots for other dependency types.
                ListenerSet5 listenerSet5 = (ListenerSet5) this.contextProvider.get();
                RequestFactory requestFactory = (RequestFactory) this.snapshotProvider.get();
                BundleEventPublisher bundleEventPublisher = (BundleEventPublisher) this.jsonProvider.get();
                ListenerMultiplexer listenerMultiplexer = (ListenerMultiplexer) this.messengerProvider.get();
                AnalyticsListenerSet analyticsSet = (AnalyticsListenerSet) this.nativeProvider.get();
                Executor executor = (Executor) this.interceptorProvider.get();
                ViewTracker tracer = (ViewTracker) this.dispatcherProvider.get();
                ViewCache viewCache = (ViewCache) this.appVersionSource.get();
                UrlReporter urlReporter = (UrlReporter) this.configProvider.get();
                ResponseListener responseListener = (ResponseListener) this.sessionFactory.get();
                UrlInterceptorChain uRLFactory2 = (UrlInterceptorChain) this.sessionProvider.get();
                SignalReceiver signalReceiver = (SignalReceiver) this.viewCacheProvider.get();
                DispatchTask taskStore = (DispatchTask) this.sessionSourceProvider.get();
                TaskDispatcher scheduledExecutor = (TaskDispatcher) this.clockProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.trackerProvider.get();
                EventBus requestStatsListener = (EventBus) this.taskDispatcherProvider.get();
                return new WebViewBinder(listenerSet5, requestFactory, bundleEventPublisher, listenerMultiplexer, analyticsSet, executor, tracer, viewCache, urlReporter, responseListener, uRLFactory2, signalReceiver, taskStore, scheduledExecutor, analyticsTracker, requestStatsListener);
            }
        }
    }
}
