/*
 * Cancels an OkHttp call when the image pipeline's producer context reports cancellation.
 * NetworkFetcher.fetch registers one instance per request.
 */
package app.image;

import android.os.Looper;

import okhttp3.Call;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;

public class CancelableFetch extends BaseProducerContextCallbacks {
    public final Call call;
    public final NetworkFetcher fetcher;

    public CancelableFetch(NetworkFetcher fetcher, Call call) {
        this.fetcher = fetcher;
        this.call = call;
    }

    @Override
    public void onCancellationRequested() {
        // on the main thread the cancel is handed to the client's executor
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.call.cancel();
        } else {
            // On the main thread, the cancel is posted to the executor that NetworkFetcher's
            // constructor took from the client's dispatcher.
            this.fetcher.executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    CancelableFetch.this.call.cancel();
                }
            });
        }
    }
}
