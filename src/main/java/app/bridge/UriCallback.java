/*
 * Passes a single Uri result or a failure to a UriListener, logging rather than rethrowing any
 * RemoteException the listener raises. Failures send a decoded prefix joined with the error
 * message.
 */
package app.bridge;

import android.net.Uri;
import android.os.RemoteException;

import java.util.Collections;

import javax.annotation.Nonnull;

import app.ads.UriListener;
import app.ads.ResultListener5;
import app.util.LogUtils;
import app.text.Strings;

public final class UriCallback implements ResultListener5 {
    public final UriListener callback;

    public UriCallback(UriListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nonnull Object o) {
        Uri uri = (Uri) o;
        try {
            // Wraps the one Uri in an immutable one-element list so that it can go to the
            // listener's list method.
            this.callback.onUrlsReceived(Collections.singletonList(uri));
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
