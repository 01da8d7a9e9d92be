/*
 * Builds a new ImpressionReporter on every get() call from the providers captured at construction
 * plus a statically cached executor. The constructor only stores providers, so none is queried
 * until get() runs, and each get() asks every provider it uses again. Each reporter also gets a
 * fresh ChunkedLogger created with 1, and its final constructor argument is null.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.util.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ImpressionReporterFactory implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<ScheduledExecutorService> schedulerProvider;
    public final Provider2<RequestInfo> requestInfoProvider;
    public final Provider2<ConfigInfo> configProvider;
    public final Provider2<TrackingUrlProcessor> urlProcessorProvider;
    public final Provider2<EventReporter> eventReporterProvider;
    public final Provider2<View> viewProvider;
    public final Provider2<UrlInterceptorChain> urlInterceptorProvider;
    public final Provider2<RuntimeInfo> runtimeInfoProvider;
    public final Provider2<ChunkedLogger> loggerProvider;

    /**
     * Only stores the providers; resolving happens later, in get().
     */
    public ImpressionReporterFactory(Provider2<Context> contextProvider, Provider2<Executor> ignoredExecutorProvider,
               Provider2<Executor> executorProvider, Provider2<ScheduledExecutorService> schedulerProvider,
               Provider2<RequestInfo> requestInfoProvider, Provider2<ConfigInfo> configProvider,
               Provider2<TrackingUrlProcessor> urlProcessorProvider, Provider2<EventReporter> eventReporterProvider,
               Provider2<View> viewProvider, Provider2<UrlInterceptorChain> urlInterceptorProvider,
               Provider2<RuntimeInfo> runtimeInfoProvider, Provider2<ChunkedLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.configProvider = configProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.viewProvider = viewProvider;
        this.urlInterceptorProvider = urlInterceptorProvider;
        this.runtimeInfoProvider = runtimeInfoProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // ExecutorHolder2.cachedExecutor is static shared state that must be set before any get()
        // call; it is checked here and passed as the second constructor argument.
        Checks.checkNotNull(ExecutorHolder2.cachedExecutor);
        // contextProvider, requestInfoProvider and configProvider are cast to ContextModule,
        // RequestInfoProvider and ConfigProvider2 and read through their own getters, so a
        // different Provider2 type fails with ClassCastException here rather than at construction.
        return new ImpressionReporter(((ContextModule) this.contextProvider).getContext(), ExecutorHolder2.cachedExecutor, this.executorProvider.get(), this.schedulerProvider.get(), ((RequestInfoProvider) this.requestInfoProvider).getRequestInfo(), ((ConfigProvider2) this.configProvider).getConfig(), this.urlProcessorProvider.get(), this.eventReporterProvider.get(), this.viewProvider.get(), this.urlInterceptorProvider.get(), this.runtimeInfoProvider.get(), new ChunkedLogger(1), null);
    }
}
