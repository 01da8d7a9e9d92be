/*
 * Request whose result goes into a SettableFuture of RawResponse. The constructor hands that
 * future to the base request through a LoadValuesTask and logs the URL. parseNetworkResponse pairs
 * the response with its parsed cache headers. deliverResponse logs the status, headers and body
 * while CacheHelper is enabled, then completes the future.
 */
package app.ads2;

import java.util.Map;

import app.ads.BaseRequest;
import app.ads.CacheHeaderParser;
import app.ads.CacheHelper;
import app.ads.ErrorReporter;
import app.ads.MultiTypeTask;
import app.ads.RawResponse;
import app.ads.SettableFuture;
import app.bridge.JsonPayload;
import app.io.ByteVector;
import app.tasks.LoadValuesTask;
import app.text.Strings;

public final class CachingRequest extends BaseRequest {

    public final CacheHelper cache;
    public final SettableFuture<RawResponse> future;

    public CachingRequest(String url, Map<String, String> params, SettableFuture<RawResponse> rf) {
        super(0, url, new LoadValuesTask(rf));
        future = rf;
        cache = new CacheHelper(null);
        Strings.decode("");
        cache.logRequest(url, null, null);
    }

    @Override
    public final ErrorReporter<RawResponse> parseNetworkResponse(RawResponse m) {
        return new ErrorReporter<>(m, CacheHeaderParser.parseResponseHeaders(m));
    }

    /**
     * 成功时进行回调
     */
    @Override
    public final void deliverResponse(Object o) {
        RawResponse cs = (RawResponse) o;
        Map<String, String> headers = cs.headers;
        int status = cs.statusCode;
        if (CacheHelper.isEnabled()) {
            cache.logEvent(Strings.decode(""), new ByteVector(status, headers));
            // 非2xx状态码时额外记录
            if (status < 200 || status >= 300) {
                cache.logEvent(Strings.decode(""), new JsonPayload(null));
            }
        }
        byte[] body = cs.data;
        // A null body skips body logging, but the future is still completed below.
        if (CacheHelper.isEnabled() && body != null) {
            cache.logEvent(Strings.decode(""), new MultiTypeTask(body));
        }
        // The same RawResponse object goes into the future, and the result of set is passed
        // through checkState.
        SettableFuture.checkState(future.delegate.set(cs));
    }
}
