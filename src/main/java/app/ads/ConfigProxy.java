/*
 * Binder proxy with no methods of its own; it only passes the binder and a decoded descriptor to
 * BinderProxyBase.
 */
package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class ConfigProxy extends BinderProxyBase {
    public ConfigProxy(IBinder iBinder) {
        super(iBinder,
                StringDecoder.decode("")
        );
    }
}
