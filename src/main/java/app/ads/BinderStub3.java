/*
 * Turns a raw IBinder into a service interface. A null binder gives null, and an in-process object
 * that implements ServiceInterface is returned directly. Any other binder is wrapped in a
 * RemoteFlagProxy that calls across it.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import remote.BaseServiceProxy;
import app.ads.StringDecoder;

public final class BinderStub3 extends BaseServiceProxy {

    public BinderStub3() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
           return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(""));
        if (queryLocalInterface instanceof ServiceInterface) {
           return (ServiceInterface) queryLocalInterface;
        }
        return new RemoteFlagProxy(iBinder);
    }
}
