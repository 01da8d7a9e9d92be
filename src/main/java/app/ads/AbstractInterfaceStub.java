/*
 * Wraps a binder as a ServiceInterface, giving back the local implementation when the binder is in
 * this process and a RemoteFlagProxy otherwise.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import text.Strings;

/**
 * Binder stub for {@link ServiceInterface}.
 */
public abstract class AbstractInterfaceStub extends BinderBase2 implements ServiceInterface {

    public static ServiceInterface asInterface(IBinder iBinder) {
        // The lookup returns an object only for a same-process binder registered under the decoded
        // descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.decode(""));
        if (queryLocalInterface instanceof ServiceInterface) {
            return (ServiceInterface) queryLocalInterface;
        }
        return new RemoteFlagProxy(iBinder);
    }

    protected AbstractInterfaceStub() {
        super(null);
    }
}
