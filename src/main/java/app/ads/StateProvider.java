/*
 * Exposes one accessor that returns the current UrlInterceptorChain state.
 */
package app.ads;

public interface StateProvider {
    UrlInterceptorChain getState();
}
