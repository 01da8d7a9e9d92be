/*
 * Binds a raw IBinder to RemoteInterface4 by passing it, with a fixed descriptor string, to
 * BinderProxyBase.
 */
package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class ClientProxy2 extends BinderProxyBase implements RemoteInterface4 {
    public ClientProxy2(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
}
