/*
 * Binder stub that serves two strings fixed at construction, a name and a version. Transaction
 * code 1 replies with the name and code 2 with the version. asInterface gives callers the local
 * object when the binder lives in-process and a ConnectionProxy otherwise.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ConnectionStub extends BinderBase2 implements ServiceInterface3 {
    public final String firstValue;
    public final String secondValue;

    public ConnectionStub(String name, String version) {
        super(StringDecoder.decode(""));
        firstValue = name;
        secondValue = version;
    }

    /**
     * A null binder gives null; a local interface that already implements ServiceInterface3 is
     * returned without wrapping it in a proxy.
     */
    public static ServiceInterface3 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface local =
                binder.queryLocalInterface(StringDecoder.decode(""));
        if (local instanceof ServiceInterface3) {
            return (ServiceInterface3) local;
        }
        return new ConnectionProxy(binder);
    }

    /**
     * Each reply writes the no-exception marker before the string, the order a Parcel reader
     * expects; any other code returns false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                String name = this.firstValue;
                reply.writeNoException();
                reply.writeString(name);
                return true;
            case 2:
                String version = this.secondValue;
                reply.writeNoException();
                reply.writeString(version);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final String getName() {
        return firstValue;
    }

    @Override
    public final String getVersion() {
        return secondValue;
    }
}
