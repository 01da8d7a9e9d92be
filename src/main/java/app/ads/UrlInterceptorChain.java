package app.ads;

/**
 * Adds the click and touch signals of its signal collector to the ad's click URLs. Written from its callers; the
 * members they read beyond the collector (signals, touch tracker, view attacher) are still to be joined.
 */
public final class UrlInterceptorChain {
    public final Object signalCollector;

    public UrlInterceptorChain(Object signalCollector) {
        this.signalCollector = signalCollector;
    }
}
