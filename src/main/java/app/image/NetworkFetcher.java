/*
 * Fresco network fetcher backed by OkHttp. fetch builds a GET request with this fetcher's headers
 * and a no-store cache policy. It registers a CancelableFetch on the producer context and enqueues
 * a FetchCallback. Three timestamps on FetchState are filled in order: startTime in fetch,
 * responseTime in FetchCallback.onResponse, and endTime in onFetchCompletion. getExtraMap turns
 * them into durations.
 */
package app.image;

import android.net.Uri;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

import r2.Strings;

public class NetworkFetcher extends BaseNetworkFetcher<NetworkFetcher.FetchState> {
    public static final String KEY_WAIT_TIME;
    public static final String KEY_FETCH_TIME;
    public static final String KEY_TOTAL_TIME;
    public static final String KEY_INDEX;
    public final OkHttpClient client;
    public Executor executor;
    public Headers headers;

    static {
        Strings.decode("");
        KEY_WAIT_TIME = Strings.decode("");
        KEY_FETCH_TIME = Strings.decode("");
        KEY_TOTAL_TIME = Strings.decode("");
        KEY_INDEX = Strings.decode("");
    }

    public NetworkFetcher(OkHttpClient client, Headers headers) {
        this.client = client;
        try {
            // If client is null this throws; a toast is shown and executor stays null.
            this.executor = client.dispatcher().executorService();
        } catch (NullPointerException e) {
            ToastUtils.showShort(Strings.decode(""));
        }
        this.headers = headers;
    }

    /**
     * Shared by FetchCallback for every error path. A cancelled call is reported as cancellation
     * rather than failure, and exceptions thrown by the callback itself are only printed.
     */
    public static void notifyResult(NetworkFetcher fetcher, Call call, Exception e, Callback callback) {
        try {
            if (call.isCanceled()) {
                callback.onCancellation();
            } else {
                callback.onFailure(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFetchCompletion(FetchState fetchState, int byteSize) {
        fetchState.endTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void fetch(FetchState fetchState, Callback callback) {
        fetchState.startTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        // noStore keeps image bytes out of OkHttp's HTTP cache.
        Request request = new Request.Builder().headers(this.headers).cacheControl(new CacheControl.Builder().noStore().build()).url(uri.toString()).get().build();
        Call call = this.client.newCall(request);
        // Registered before enqueue, so a cancellation request can reach the call while it is
        // queued or running.
        fetchState.getContext().addCallbacks(new CancelableFetch(this, call));
        call.enqueue(new FetchCallback(this, fetchState, callback));
    }

    @Override
    public Map<String, String> getExtraMap(FetchState fetchState, int byteSize) {
        Map<String, String> extraMap = new HashMap<>(4);
        // Example: start 1000, response 1300, end 1800 gives wait 300, fetch 500 and total 800 ms.
        // The byte size is stored under KEY_INDEX.
        extraMap.put(KEY_WAIT_TIME, Long.toString(fetchState.responseTime - fetchState.startTime));
        extraMap.put(KEY_FETCH_TIME, Long.toString(fetchState.endTime - fetchState.responseTime));
        extraMap.put(KEY_TOTAL_TIME, Long.toString(fetchState.endTime - fetchState.startTime));
        extraMap.put(KEY_INDEX, Integer.toString(byteSize));
        return extraMap;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    /**
     * Elapsed-realtime millisecond stamps for one request; each stays 0 until its stage runs.
     */
    public static class FetchState extends com.facebook.imagepipeline.producers.FetchState {
        public long endTime;
        public long responseTime;
        public long startTime;

        public FetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            super(consumer, context);
        }
    }
}
