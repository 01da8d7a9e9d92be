/*
 * Static factory that builds an AdInstance by passing all twelve collaborators to its constructor
 * in the same order.
 */
package app.ads;

import runtime.RuntimeInfo;

import java.util.concurrent.Executor;

public final class ProcessorFactory<T> {

    public static <T> AdInstance<T> create(
            RuntimeInfo runtimeInfo,
            RequestInfo requestInfo,
            AdSettings adSettings,
            AdMetrics metrics,
            AdSession<T> session,
            EventHub eventHub,
            RequestConfig requestConfig,
            AdLoggingClient loggingClient,
            ImpressionTracker impressionTracker,
            Executor executor,
            ResultCache resultCache,
            ResponseParser responseParser
    ) {
        // No argument is checked here; each reference, including null, reaches the AdInstance
        // constructor exactly as given.
        return new AdInstance<>(runtimeInfo, requestInfo, adSettings, metrics, session, eventHub,
                requestConfig, loggingClient, impressionTracker, executor, resultCache, responseParser);
    }
}
