/*
 * A binder proxy under its descriptor, adding no calls of its own.
 */
package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class ActivityServiceProxy extends BinderProxyBase {
    public ActivityServiceProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
}
