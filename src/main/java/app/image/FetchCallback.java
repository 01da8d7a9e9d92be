/*
 * Delivers the OkHttp outcome of one image request to the pipeline's callback. Transport failures,
 * non-successful responses and exceptions raised while handing over the body all go through
 * NetworkFetcher.notifyResult. That method picks cancellation or failure depending on whether the
 * call was cancelled. It also stamps responseTime into the FetchState that fetch started, which
 * getExtraMap later uses for its timings.
 */
package app.image;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.facebook.common.logging.FLog;

import r2.Strings;

public class FetchCallback implements Callback {
    public final com.facebook.imagepipeline.producers.NetworkFetcher.Callback callback;
    public final NetworkFetcher fetcher;
    public final NetworkFetcher.FetchState state;

    public FetchCallback(NetworkFetcher fetcher, NetworkFetcher.FetchState state, com.facebook.imagepipeline.producers.NetworkFetcher.Callback callback) {
        this.fetcher = fetcher;
        this.state = state;
        this.callback = callback;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        NetworkFetcher.notifyResult(this.fetcher, call, e, this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        this.state.responseTime = SystemClock.elapsedRealtime();
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful()) {
                // The exception message is the decoded prefix followed by the response's string
                // form.
                NetworkFetcher.notifyResult(this.fetcher, call, new IOException(Strings.decode("") + response), this.callback);
                return;
            }
            // An unknown length, reported by OkHttp as -1, becomes 0; a length above
            // Integer.MAX_VALUE does not fit the int cast below.
            long contentLength = body.contentLength();
            if (contentLength < 0) {
                contentLength = 0;
            }
            InputStream stream = body.byteStream();
            // The consumer must read the whole stream before returning, because the finally block
            // closes the body right after.
            this.callback.onResponse(stream, (int) contentLength);
        } catch (Exception e) {
            NetworkFetcher.notifyResult(this.fetcher, call, e, this.callback);
        } finally {
            try {
                body.close();
            } catch (Exception e2) {
                // A failure to close is only logged, so it never turns an already delivered image
                // into a failure.
                FLog.w(Strings.decode(""),
                        Strings.decode(""), e2);
            }
        }
    }
}
