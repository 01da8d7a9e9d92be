/*
 * Registers a full-screen content callback with a remote service for an activity. b stores the
 * callback in a CallbackAdapter that this object keeps. c hands that adapter to the service
 * together with the wrapped activity.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import ads.FullScreenContentCallback;
import dynamic.ObjectWrapper;
import text.Strings;
import app.util.LogUtils;

public final class ActivityBinder extends r5.a_2 {
    public final CallbackAdapter callback = new CallbackAdapter();
    public final ConnectionService service;

    /**
     * The string argument is not stored.
     */
    public ActivityBinder(ConnectionService connectionService, String str) {
        this.service = connectionService;
    }

    @Override
    public final void b(FullScreenContentCallback contentCallback) {
        this.callback.callback = contentCallback;
    }

    @Override
    public final void c(Activity activity) {
        try {
            this.service.registerCallback(new ObjectWrapper<>(activity), this.callback);
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and swallowed, so c returns normally.
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }
}
