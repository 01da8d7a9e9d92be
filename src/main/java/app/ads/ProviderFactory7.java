/*
 * Provider2 that builds one of two objects from ten stored providers. Type 0 builds an InitTask
 * from the context, executor, URL interceptor chain, session, a new adapter, a new web view
 * factory and four more provider values. Every other type builds a ListenerAggregate from the
 * values of all ten providers, taken in field order. Each get call asks the providers again and
 * builds a new object, so nothing is cached here.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;
import java.util.concurrent.Executor;

public final class ProviderFactory7 implements Provider2 {

    /**
     * 0 selects the InitTask path in get; any other value, not just 1, selects the
     * ListenerAggregate path.
     */
    public final int type;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 configProvider;
    public final Provider2 serviceProvider;
    public final Provider2 adapterProvider;
    public final Provider2 loaderProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 storeProvider;
    public final Provider2 metricsProvider;
    public final Provider2 clockProvider;

    public ProviderFactory7(Provider2 contextProvider, Provider2 executorProvider, Provider2 configProvider,
            Provider2 serviceProvider, Provider2 adapterProvider, Provider2 loaderProvider,
            Provider2 schedulerProvider, Provider2 storeProvider, Provider2 metricsProvider,
            Provider2 clockProvider, int type) {
        this.type = type;
        // Both branches store the same ten arguments, so the type affects only get.
        switch (type) {
            default:
                this.contextProvider = contextProvider;
                this.executorProvider = executorProvider;
                this.configProvider = configProvider;
                this.serviceProvider = serviceProvider;
                this.adapterProvider = adapterProvider;
                this.loaderProvider = loaderProvider;
                this.schedulerProvider = schedulerProvider;
                this.storeProvider = storeProvider;
                this.metricsProvider = metricsProvider;
                this.clockProvider = clockProvider;
                break;
            case 1:
                this.contextProvider = contextProvider;
                this.executorProvider = executorProvider;
                this.configProvider = configProvider;
                this.serviceProvider = serviceProvider;
                this.adapterProvider = adapterProvider;
                this.loaderProvider = loaderProvider;
                this.schedulerProvider = schedulerProvider;
                this.storeProvider = storeProvider;
                this.metricsProvider = metricsProvider;
                this.clockProvider = clockProvider;
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // For type 0, contextProvider must really be a ContextModule or this throws
                // ClassCastException; its provideContext is called directly rather than get.
                Context context = ((ContextModule) this.contextProvider).provideContext();
                Executor executor = (Executor) this.executorProvider.get();
                UrlInterceptorChain urlInterceptorChain = (UrlInterceptorChain) this.configProvider.get();
                // Likewise serviceProvider must be a SessionModuleFactory, and provideSession is
                // used in place of get.
                AdSession3 session = ((SessionModuleFactory) this.serviceProvider).provideSession();
                // adapterProvider and loaderProvider are not read on this path; each call builds a
                // new adapter and a new WebViewFactory2 instead.
                SignalChain adapter = DispatchAdapter.createAdapter();
                WebViewFactory2 webViewFactory2 = new WebViewFactory2(0);
                // The last four providers must yield a DispatchTask, a TaskDispatcher, an
                // AnalyticsTracker and an EventBus, whatever their field names say; a wrong type
                // fails its cast here.
                DispatchTask taskStore = (DispatchTask) this.schedulerProvider.get();
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.storeProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.metricsProvider.get();
                EventBus eventBus = (EventBus) this.clockProvider.get();
                // Arguments go in the positional order the InitTask constructor expects, so
                // reordering the providers changes which value lands where.
                return new InitTask(context, executor, urlInterceptorChain, session, adapter, webViewFactory2, taskStore, taskDispatcher, analyticsTracker, eventBus);
            default:

                // All ten providers are queried in field order, and each value is cast to the type
                // its ListenerAggregate slot needs; the first mismatch throws ClassCastException
                // before anything is built.
                ListenerHub listenerHub = (ListenerHub) this.contextProvider.get();
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.executorProvider.get();
                RequestFactory requestFactory = (RequestFactory) this.configProvider.get();
                ListenerBroadcaster listenerBroadcaster = (ListenerBroadcaster) this.serviceProvider.get();
                ListenerGroup listenerGroup = (ListenerGroup) this.adapterProvider.get();
                AnalyticsListenerSet listenerSet = (AnalyticsListenerSet) this.loaderProvider.get();
                ListenerSet2 listenerSet2 = (ListenerSet2) this.schedulerProvider.get();
                ListenerMultiplexer listenerMultiplexer = (ListenerMultiplexer) this.storeProvider.get();
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.metricsProvider.get();
                SubscriberSet subscriberSet = (SubscriberSet) this.clockProvider.get();
                // A new aggregate is built on every get call.
                return new ListenerAggregate(listenerHub, listenerDispatcher, requestFactory, listenerBroadcaster, listenerGroup, listenerSet, listenerSet2, listenerMultiplexer, listenerRegistry, subscriberSet);
        }
    }
}
