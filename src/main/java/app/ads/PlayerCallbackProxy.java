package app.ads;

import android.os.IBinder;

/**
 * A {@link PlayerCallback} in another process.
 */
public final class PlayerCallbackProxy extends BinderProxyBase implements PlayerCallback {
    public PlayerCallbackProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
}
