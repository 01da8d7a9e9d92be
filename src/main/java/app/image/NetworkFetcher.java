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

import p4.c_2;
import p4.k0_2$a;
import p4.l0_2;
import p4.l_2;
import p4.u0_2;
import p4.w_2;

import r2.Strings;

public class NetworkFetcher extends c_2 {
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
            this.executor = client.dispatcher().executorService();
        } catch (NullPointerException e) {
            ToastUtils.c(Strings.decode(""));
        }
        this.headers = headers;
    }

    public static void notifyResult(NetworkFetcher fetcher, Call call, Exception e, l0_2.a_2 callback) {
        try {
            if (call.isCanceled()) {
                ((k0_2$a) callback).a();
            } else {
                ((k0_2$a) callback).b(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(w_2 fetchState, int byteSize) {
        ((FetchState) fetchState).endTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void b(w_2 state, l0_2.a_2 callback) {
        FetchState fetchState = (FetchState) state;
        fetchState.startTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.b.k().b;
        Request request = new Request.Builder().cacheControl(new CacheControl.Builder().noStore().build()).headers(this.headers).url(uri.toString()).get().build();
        Call call = this.client.newCall(request);
        fetchState.b.e(new CancelableFetch(this, call));
        call.enqueue(new FetchCallback(this, fetchState, callback));
    }

    @Override
    public Map c(w_2 state, int byteSize) {
        FetchState fetchState = (FetchState) state;
        Map<String, String> extraMap = new HashMap<>(4);
        extraMap.put(KEY_WAIT_TIME, Long.toString(fetchState.responseTime - fetchState.startTime));
        extraMap.put(KEY_FETCH_TIME, Long.toString(fetchState.endTime - fetchState.responseTime));
        extraMap.put(KEY_TOTAL_TIME, Long.toString(fetchState.endTime - fetchState.startTime));
        extraMap.put(KEY_INDEX, Integer.toString(byteSize));
        return extraMap;
    }

    @Override
    public w_2 d(l_2 producerContext, u0_2 responseListener) {
        return new FetchState(producerContext, responseListener);
    }

    public static class FetchState extends w_2 {
        public long endTime;
        public long responseTime;
        public long startTime;

        public FetchState(l_2<k4.d_2> producerContext, u0_2 responseListener) {
            super(producerContext, responseListener);
        }
    }
}
