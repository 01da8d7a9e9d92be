/*
 * Provider that assembles one of two objects from sixteen injected providers, chosen by variant: 0
 * builds an ImpressionTracker and any other value builds a WebViewBinder. The constructor only
 * stores the providers, and nothing is resolved until get(). Each get() call pulls every
 * dependency and constructs a new object. The same sixteen slots hold different dependency types
 * in each variant, so the providers passed in must match the variant that get() later reads.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.util.Checks;
import app.time.Clock;
import ads.signals.UrlReporter;

public final class ServiceFactory4 implements Provider2 {
    /**
     * This is read only in get(). Value 0 takes the ImpressionTracker path, and every other value,
     * including 1, takes the default path.
     */
    public final int variant;
    public final Provider2 contextProvider;
    public final Provider2 snapshotProvider;
    public final Provider2 jsonProvider;
    public final Provider2 messengerProvider;
    public final Provider2 nativeProvider;
    public final Provider2 interceptorProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 appVersionSource;
    public final Provider2 configProvider;
    public final Provider2 sessionFactory;
    public final Provider2 sessionProvider;
    public final Provider2 viewCacheProvider;
    public final Provider2 sessionSourceProvider;
    public final Provider2 clockProvider;
    public final Provider2 trackerProvider;
    public final Provider2 taskDispatcherProvider;

    /**
     * Both branches store each argument in the same field, so argument position alone decides
     * which slot a provider fills.
     */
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
                // In variant 0, several slots are cast to concrete provider classes and read
                // through their own methods instead of get(). Those slots must hold exactly those
                // classes, or the cast throws ClassCastException.
                Context context = (Context) this.contextProvider.get();
                ConfigSnapshot config = ((SupplierWrapper) this.snapshotProvider).getConfig();
                // The JSON comes from the provider's clientJson field and is checked with
                // Checks.requireNonNull before it is passed on.
                JSONObject jSONObject = (JSONObject) ((JsonProvider) this.jsonProvider).clientJson.json;
                Checks.requireNonNull(jSONObject);
                JSONObject jSONObject2 = jSONObject;
                // The messenger is fetched through getRequired and the native ad data through
                // getNativeAdData, each on its concrete provider type.
                JsBridgeMessenger required = ((JsBridgeMessengerProvider) this.messengerProvider).getRequired();
                NativeAdData value = ((ProviderSupplier2) this.nativeProvider).getNativeAdData();
                UrlInterceptorChain uRLFactory = (UrlInterceptorChain) this.interceptorProvider.get();
                // Constructor arguments follow slot order, from the context through the task
                // dispatcher.
                return new ImpressionTracker(context, config, jSONObject2, required, value, uRLFactory, (ListenerDispatcher) this.dispatcherProvider.get(), (ListenerSet5) this.appVersionSource.get(), ((ConfigProvider2) this.configProvider).getConfig(), ((SessionModuleFactory) this.sessionFactory).create(), ((ConfigProvider) this.sessionProvider).getConfig(), (ViewCache) this.viewCacheProvider.get(), (ClickHandler) this.sessionSourceProvider.get(), (Clock) this.clockProvider.get(), (ViewTracker) this.trackerProvider.get(), (TaskDispatcher) this.taskDispatcherProvider.get());
            }
            // Every slot here is resolved with a plain get() and a cast, in slot order. The casts
            // decide which types the providers must return for this variant.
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
                LoadHelper signalReceiver = (LoadHelper) this.viewCacheProvider.get();
                DispatchTask taskStore = (DispatchTask) this.sessionSourceProvider.get();
                TaskDispatcher scheduledExecutor = (TaskDispatcher) this.clockProvider.get();
                ParamsBuilder3 analyticsTracker = (ParamsBuilder3) this.trackerProvider.get();
                EventBus requestStatsListener = (EventBus) this.taskDispatcherProvider.get();
                // A new WebViewBinder is built on each call; nothing is cached between calls.
                return new WebViewBinder(listenerSet5, requestFactory, bundleEventPublisher, listenerMultiplexer, analyticsSet, executor, tracer, viewCache, urlReporter, responseListener, uRLFactory2, signalReceiver, taskStore, scheduledExecutor, analyticsTracker, requestStatsListener);
            }
        }
    }
}
