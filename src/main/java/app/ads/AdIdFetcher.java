/*
 * Runnable that looks up the advertising ID info on the thread that runs it and completes the
 * shared future with the result or the failure; callers read the outcome from that future.
 */
package app.ads;

import android.content.Context;

import java.io.IOException;

import adid.AdIdClient;
import playservices.PlayServicesException;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class AdIdFetcher implements Runnable {

    public final Context context;

    public final SettableFuture resultHandler;

    public AdIdFetcher(Context context2, SettableFuture resultFuture) {
        this.context = context2;
        this.resultHandler = resultFuture;
    }

    @Override
    public final void run() {
        try {
            AdIdClient.AdIdInfo info = AdIdClient.getAdvertisingIdInfo(this.context);
            SettableFuture.checkState(this.resultHandler.delegate.set(info));
        } catch (IOException | IllegalStateException | PlayServicesException e) {
            // A failed lookup still completes the future, exceptionally, so anything waiting on it
            // is not left pending; the error is then logged.
            SettableFuture.checkState(this.resultHandler.delegate.setException(e));
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }
}
