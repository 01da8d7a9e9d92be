/*
 * Client side of the bundle callback: sendBundle writes the bundle into a parcel tagged with the
 * interface name, runs transaction code 1 on the remote binder and reads the answering bundle from
 * the reply.
 */
package app.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.strings.Strings;
import app.ads.ParcelHelper;

public final class BundleServiceProxy extends BinderProxy implements BundleCallback {
    public BundleServiceProxy(IBinder iBinder) {
        super(iBinder, Strings.decode(""));
    }

    @Override
    public final Bundle sendBundle(Bundle bundle) {
        Parcel newInterfaceParcel = newInterfaceParcel();
        ParcelHelper.writeParcelable(newInterfaceParcel, bundle);
        Parcel transactForReply = transactForReply(1, newInterfaceParcel);
        Bundle bundle2 = ParcelHelper.readParcelable(transactForReply, Bundle.CREATOR);
        // The reply parcel is recycled only after the bundle has been read out of it.
        transactForReply.recycle();
        return bundle2;
    }
}
