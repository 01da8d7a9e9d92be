/*
 * Client-side binder proxy that sends each config change as transaction code 1 carrying one
 * AdParcelable.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ConfigProxy2 extends BinderProxyBase implements ConfigListener {
    public ConfigProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void onConfigChanged(AdParcelable adParcelable) {
        Parcel obtainParcel = obtainParcel();
        // Only the parcelable is written, so the receiving side reads exactly one value for code
        // 1.
        ParcelHelper.writeParcelable(obtainParcel, adParcelable);
        transact(1, obtainParcel);
    }
}
