package app.ads;

import android.os.RemoteException;

import app.util.LogUtils;
import javax.annotation.concurrent.GuardedBy;
import app.ads.StringDecoder;

/**
 * Forwards swipe-click notifications to the remote callback, if one is set, while holding this
 * object's lock; a RemoteException is logged rather than rethrown.
 */
public final class RemoteReleaser implements Notifier {
    @GuardedBy("this")
    public EventCallback remote;

    @Override // Notifier
    public final synchronized void onAdSwipeGestureClicked() {
        if (this.remote != null) {
            try {
                this.remote.onEvent();
            } catch (RemoteException e) {
                LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
            }
        }
    }
}
