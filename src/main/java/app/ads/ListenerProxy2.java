package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import text.Strings;

/**
 * Binder proxy for AdServiceCallback that writes each callback's argument into a fresh data parcel
 * and sends it under its own transaction code: 1 for a remote interface, 2 for an int and 3 for a
 * parcelable.
 */
public final class ListenerProxy2 extends BinderProxyBase implements AdServiceCallback {
    public ListenerProxy2(IBinder iBinder) {
        super(iBinder, Strings.decode(""));
    }

    @Override // app.ads.ListenerInterface
    public final void onRemote(AdRemoteInterface adRemoteInterface) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, adRemoteInterface);
        send(1, parcel);
    }

    @Override // app.ads.ListenerInterface
    public final void onCode(int i) {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        send(2, parcel);
    }

    @Override // app.ads.ListenerInterface
    public final void onParcelable(AdParcelable adParcelable) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, adParcelable);
        send(3, parcel);
    }
}
