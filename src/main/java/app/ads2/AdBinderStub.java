/*
 * Binder stub that decodes two incoming transaction codes from a Parcel and passes them to
 * verifyCaller and revokeCaller, then writes the reply. Each case reads its arguments in the exact
 * order the sender wrote them, and writes the no-exception header before any result.
 */
package app.ads2;

import android.os.Parcel;

import app.ads.BinderBase2;
import app.ads.ParcelHelper;
import app.util.Strings;
import dynamic.IObjectWrapper;

public abstract class AdBinderStub extends BinderBase2 implements ResultCallback {


    public AdBinderStub() {
        super(Strings.get(""));
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Java evaluates arguments left to right, so the binder is read before the two
                // strings; this must match the order the remote side wrote them.
                boolean verified = verifyCaller(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // The boolean travels as an int, 1 or 0, after the exception header, so the caller
                // must read that header first.
                reply.writeInt(verified ? 1 : 0);
                return true;
            case 2:
                // No result value is written for this transaction.
                revokeCaller(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                // Returning false reports that this code was not handled here.
                return false;
        }
    }
}
