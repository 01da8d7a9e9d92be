/*
 * Passes the outcome of an asynchronous list result to a UriListener: success hands over the list
 * as it is, and failure sends one string made of a decoded prefix and the error message. A
 * RemoteException from the listener is logged, not rethrown.
 */
package app.bridge;

import android.os.RemoteException;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import app.ads.UriListener;
import app.ads.ResultListener5;
import app.util.LogUtils;
import app.text.Strings;

public final class ListCallback implements ResultListener5 {
    public final UriListener callback;

    public ListCallback(UriListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nonnull Object o) {
        ArrayList urls = (ArrayList) o;
        try {
            this.callback.onUrlsReceived(urls);
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            // String.valueOf turns a null message into the text null, so concat never receives
            // null.
            callback.onUrlReceived(Strings.decode("").concat(String.valueOf(t.getMessage())));
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable("", e);
        }
    }
}
