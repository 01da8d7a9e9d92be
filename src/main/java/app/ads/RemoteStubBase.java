/*
 * Server-side Binder stub that handles only transaction code 1. It reads a binder and a string
 * from the data parcel, turns the binder into a ServiceInterface2, passes both to onResult and
 * writes a no-exception reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.text.Strings;

public abstract class RemoteStubBase extends BinderBase2 implements TemplateClickListener {
    public RemoteStubBase() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            // Returning false reports any other code as not handled here.
            return false;
        }
        // The binder is read before the string, so senders must write them in that order.
        IBinder binder = data.readStrongBinder();
        ServiceInterface2 service = null;
        // A null binder leaves service null, and that null is passed on to onResult.
        if (binder != null) {
            String descriptor = Strings.decode("");
            IInterface queried = binder.queryLocalInterface(descriptor);
            // Use the local implementation when in the same process, else a proxy
            service = (queried instanceof ServiceInterface2) ? (ServiceInterface2) queried : new ServiceProxy2(binder);
        }
        String result = data.readString();
        ((RemoteCallbackHandler) this).onResult(service, result);
        reply.writeNoException();
        return true;
    }
}
