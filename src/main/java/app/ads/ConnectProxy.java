/*
 * Binder proxy with one call: onEvent sends an argument-free parcel as transaction code 1.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ConnectProxy extends BinderProxyBase implements EventCallback {
    public ConnectProxy(IBinder iBinder) {
        super(iBinder, Strings.StringDecoder.decode(""));
    }

    @Override
    public final void onEvent() {
        Parcel parcel = obtainParcel();
        transact(1, parcel);
    }
}
