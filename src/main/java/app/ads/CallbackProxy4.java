/*
 * Sends onResult calls across a binder by writing the interface, then the string, into a parcel
 * and sending it as transaction code 1.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class CallbackProxy4 extends BinderProxyBase implements TemplateClickListener {
    public CallbackProxy4(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void onResult(ServiceInterface2 serviceInterface, String value) {
        Parcel parcel = obtainParcel();
        // The receiver must read these two values in the order they are written here.
        ParcelHelper.writeInterface(parcel, serviceInterface);
        parcel.writeString(value);
        transact(1, parcel);
    }
}
