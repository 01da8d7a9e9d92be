/*
 * A binder proxy for ClientCallback that only passes the binder and a decoded descriptor string to
 * BinderProxyBase.
 */
package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class RemoteProxy3 extends BinderProxyBase implements ClientCallback
{
    public RemoteProxy3(final IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
}
