package app.image;

import android.os.Looper;

import okhttp3.Call;

import p4.e_2;

public class CancelableFetch extends e_2 {
    public final Call call;
    public final NetworkFetcher fetcher;

    public CancelableFetch(NetworkFetcher fetcher, Call call) {
        this.fetcher = fetcher;
        this.call = call;
    }

    @Override
    public void a() {
        // on the main thread the cancel is handed to the client's executor
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.call.cancel();
        } else {
            this.fetcher.executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    CancelableFetch.this.call.cancel();
                }
            });
        }
    }
}
