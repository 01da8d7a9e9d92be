/*
 * Sends an HTTP request with a fixed body and headers, decodes the response bytes into a string
 * using a charset taken from a response header, and attaches cache data from the headers. The
 * parsed string goes first to the text callback and then to the handler of the response future,
 * whose reference is read under a lock.
 */
package app.ads2;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import app.ads.BaseRequest;
import app.ads.ParsedResponse;
import app.ads.SettableFuture;
import app.ads.CacheEntry;
import app.ads.HttpResult;
import app.ads.RequestErrorListener;
import app.ads.TextResponseHandler;
import app.ads.CacheHeaderParser;
import text.Strings;

public final class ByteArrayRequest extends BaseRequest
{
    /**
     * Receives every delivered response string before the future's handler does.
     */
    public final TextResponseHandler callback;
    public final byte[] body;
    public final Map headers;
    /**
     * Guards reads of delegate in deliverResponse.
     */
    public final Object lock;
    public final ResponseFuture delegate;

    public ByteArrayRequest(final int n, final String s, final ResponseFuture delegate, final RequestErrorListener errorListener, final byte[] body, final Map headers, final TextResponseHandler callback) {
        super(n, s, errorListener);
        this.lock = new Object();
        this.body = body;
        this.headers = headers;
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null header map becomes an empty map, so callers never see null; a body can still be
        // null.
        if (this.headers == null) {
            return Collections.emptyMap();
        }
        return this.headers;
    }

    @Override
    public final byte[] getBody() {
        if (this.body == null) {
            return null;
        }
        return this.body;
    }

    @Override
    public final ParsedResponse parseResponse(final HttpResult response) {
        String s;
        try {
            final byte[] data = response.data;
            final Map<String, String> responseHeaders = response.headers;
            // Starts as the default charset and is replaced only when the header carries a
            // matching parameter.
            String charset = Strings.decode("");
            // the charset comes from a "name=value" parameter after the first part of the header
            if (responseHeaders != null) {
                final String headerValue = responseHeaders.get(Strings.decode(""));
                if (headerValue != null) {
                    final String[] parts = headerValue.split(Strings.decode(""), 0);
                    // The loop starts at 1 because the first part is never a parameter; the first
                    // matching pair wins.
                    for (int i = 1; i < parts.length; i++) {
                        final String[] pair = parts[i].trim().split(Strings.decode(""), 0);
                        // A piece must split into exactly two parts and its name must match;
                        // malformed pieces are skipped.
                        if (pair.length == 2 && pair[0].equals(Strings.decode(""))) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            // A charset name that the platform doesn't support throws
            // UnsupportedEncodingException, and the catch below decodes with the platform default
            // charset instead.
            s = new String(data, charset);
        }
        catch (UnsupportedEncodingException ex) {
            final byte[] b = response.data;
            s = new String(b);
        }
        // Cache data is always parsed from the headers, whichever charset was used.
        final CacheEntry cacheEntry = CacheHeaderParser.parseResponseHeaders(response);
        return new ParsedResponse<>(s, cacheEntry);
    }

    @Override
    public final void deliverResponse(final Object o) {
        final String s = (String)o;
        // The callback runs before the future's handler; if it throws, the handler is never
        // reached.
        this.callback.handle(s);
        SettableFuture target;
        synchronized (this.lock) {
            target = this.delegate;
        }
        // checkState receives the handler's result, so a false result from process is reported
        // there.
        SettableFuture.checkState(target.handler.process(s));
    }
}
