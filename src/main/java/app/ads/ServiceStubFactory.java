/*
 * Turns an IBinder into a BinderProxy2. Null stays null, a local BinderProxy2 is reused, and any
 * other binder, including one whose local interface has another type, is wrapped in a new
 * BinderProxy2.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import app.strings.Strings;
import remote.BaseServiceProxy;

public final class ServiceStubFactory extends BaseServiceProxy {
    public ServiceStubFactory() {
        super(Strings.decode(""));
    }

    @Override
    public final Object asInterface(IBinder binder) {
        Object result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface(Strings.decode(""));
            if (local instanceof BinderProxy2) {
                result = (BinderProxy2) local;
            } else {
                result = new BinderProxy2(binder);
            }
        }

        return result;
    }
}
