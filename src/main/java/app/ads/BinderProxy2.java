/*
 * Binder proxy that hands its IBinder and a decoded string to BinderProxyBase.
 */
package app.ads;

import android.os.IBinder;

import text.Strings;

public final class BinderProxy2 extends BinderProxyBase {
    public BinderProxy2(IBinder iBinder) {
        super(iBinder, Strings.decode(""));
    }
}
