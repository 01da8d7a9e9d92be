/*
 * Marshals ResultCallback calls into Parcels and sends them through the IBinder given at
 * construction. Transaction 1 sends a wrapped object and two strings and reads back an int.
 * Transaction 2 sends only the object and returns nothing.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxyBase;
import app.ads.ParcelHelper;

import text.Strings;

import dynamic.IObjectWrapper;

public final class RemoteClient extends BinderProxyBase implements ResultCallback {

    public RemoteClient(IBinder binder) {
        super(binder, Strings.decode(""));
    }

    @Override
    public final boolean verifyCaller(IObjectWrapper object, String name, String value) {
        Parcel params = obtainParcel();
        ParcelHelper.writeInterface(params, object);
        params.writeString(name);
        params.writeString(value);
        Parcel result = transact(1, params);
        // Any nonzero reply counts as true. The reply parcel is recycled only after the int has
        // been read.
        boolean res = result.readInt() != 0;
        result.recycle();
        return res;
    }

    @Override
    public final void revokeCaller(IObjectWrapper object) {
        Parcel params = obtainParcel();
        ParcelHelper.writeInterface(params, object);
        transactVoid(2, params);
    }
}
