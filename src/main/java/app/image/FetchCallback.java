package app.image;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import p4.k0_2$a;
import p4.l0_2;

import r2.Strings;

public class FetchCallback implements Callback {
    public final l0_2.a_2 callback;
    public final NetworkFetcher fetcher;
    public final NetworkFetcher.FetchState state;

    public FetchCallback(NetworkFetcher fetcher, NetworkFetcher.FetchState state, l0_2.a_2 callback) {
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
                NetworkFetcher.notifyResult(this.fetcher, call, new IOException(Strings.decode("") + response), this.callback);
                return;
            }
            long contentLength = body.contentLength();
            if (contentLength < 0) {
                contentLength = 0;
            }
            InputStream stream = body.byteStream();
            ((k0_2$a) this.callback).c(stream, (int) contentLength);
        } catch (Exception e) {
            NetworkFetcher.notifyResult(this.fetcher, call, e, this.callback);
        } finally {
            try {
                body.close();
            } catch (Exception e2) {
                a3.a_2.o(Strings.decode(""),
                        Strings.decode(""), e2);
            }
        }
    }
}
