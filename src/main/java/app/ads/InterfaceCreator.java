/*
 * Turns a service binder into an ActivityServiceProxy. A local object of that type found under the
 * descriptor is returned as it is, otherwise the binder is wrapped in a new proxy, and a null
 * binder gives null.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.StringDecoder;
import remote.BaseServiceProxy;

public final class InterfaceCreator extends BaseServiceProxy {
    public InterfaceCreator() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
        if (local instanceof ActivityServiceProxy) {
            return (ActivityServiceProxy) local;
        }
        return new ActivityServiceProxy(binder);
    }
}
