/*
 * Binder client that sends each callback as a transaction: code 1 for completion, code 2 with an
 * int error code, and code 3 with a written AdParcelable. These codes and parcel layouts must
 * match the receiving side.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class RemoteServiceProxy extends BinderProxyBase implements ResultListener2 {
    public RemoteServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override // ResultListener2
    public final void onErrorCode(int code) {
        Parcel parcelObtainTransactParcel = obtainParcel();
        parcelObtainTransactParcel.writeInt(code);
        transact(2, parcelObtainTransactParcel);
    }

    @Override // ResultListener2
    public final void onComplete() {
        transact(1, obtainParcel());
    }

    @Override // ResultListener2
    public final void onResult(AdParcelable adParcelable) {
        Parcel parcelObtainTransactParcel = obtainParcel();
        ParcelHelper.write(parcelObtainTransactParcel, adParcelable);
        transact(3, parcelObtainTransactParcel);
    }
}
