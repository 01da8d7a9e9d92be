/*
 * Binder proxy for an interface descriptor from StringDecoder, with no calls of its own.
 */
package app.ads;

import android.os.IBinder;

public final class RemoteProxy extends BinderProxyBase {
    public RemoteProxy(IBinder iBinder) {
        super(iBinder, Strings.StringDecoder.decode(""));
    }
}
