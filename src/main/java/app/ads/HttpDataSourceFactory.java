/*
 * Builds a new SessionWithSurface on each provide call from the user agent, timeouts, redirect
 * flag and shared request headers. The session listener is attached only when one is set.
 */
package app.ads;

public final class HttpDataSourceFactory implements Provider3 {

    public final Timeout requestHeaders;
    public SessionListener transformer;
    public boolean followRedirects;
    public String userAgent;
    public int connectTimeout;
    public int readTimeout;

    public HttpDataSourceFactory() {
        requestHeaders = new Timeout(0);
        // Both timeouts start at 8000 and can be changed through the public fields before provide
        // is called.
        connectTimeout = 8000;
        readTimeout = 8000;
    }

    @Override
    public final SessionWithSurface provide() {
        SessionWithSurface result = new SessionWithSurface(userAgent, connectTimeout, readTimeout, followRedirects,
                requestHeaders, null);
        if (transformer != null) {
            result.setSessionListener(transformer);
        }
        return result;
    }

}
