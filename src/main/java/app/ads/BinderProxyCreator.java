/*
 * Turns an IBinder into a ServiceInterface. A null binder gives null, an implementation in the
 * same process is returned as is, and any other binder is wrapped in a RemoteFlagProxy.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import remote.BaseServiceProxy;
import app.ads.StringDecoder;

public final class BinderProxyCreator extends BaseServiceProxy {
    public BinderProxyCreator() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final Object asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode(""));

        if (iInterface instanceof ServiceInterface)
            return (ServiceInterface) iInterface;

        return new RemoteFlagProxy(binder);
    }
}
