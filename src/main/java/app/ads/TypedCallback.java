/*
 * Carries a remote interface and two strings, and delivers them in one of three ways chosen by
 * kind. Kinds 0 and 1 pass them to the handle method of an AdImpressionListener or a
 * RequestListener. Any other kind marshals them into a Parcel and sends it through a
 * CallbackProxy.
 */
package app.ads;

import android.os.Parcel;

public final class TypedCallback implements Listener2, SignalListener, ClientListener {
    public final RemoteInterface2 key;
    public final String first;
    public final String second;
    public final int kind;

    /**
     * The argument must have the listener type that matches kind, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RemoteInterface2 remote = this.key;
                String firstValue = this.first;
                String secondValue = this.second;
                ((AdImpressionListener) obj).handle(remote, firstValue, secondValue);
                return;
            case 1:
                remote = this.key;
                firstValue = this.first;
                secondValue = this.second;
                ((RequestListener) obj).handle(remote, firstValue, secondValue);
                return;
            default:
                remote = this.key;
                firstValue = this.first;
                secondValue = this.second;
                CallbackProxy proxy = (CallbackProxy) obj;
                // On the parcel path the key must be a RemoteInterfaceData, whose primary and
                // secondary values are packed into a ParcelableValues.
                RemoteInterfaceData data = (RemoteInterfaceData) remote;
                ParcelableValues values = new ParcelableValues(data.primary, data.secondary);
                Parcel parcel = proxy.obtainParcel();
                // The write order (values, then first, then second) must match the order in which
                // the receiving side reads the parcel.
                ParcelHelper.writeParcelable(parcel, values);
                parcel.writeString(firstValue);
                parcel.writeString(secondValue);
                // transaction code 2 on the remote interface
                proxy.sendTransaction(2, parcel);
                return;
        }
    }

    public TypedCallback(RemoteInterface2 remoteInterface, String first, String second, int i) {
        this.kind = i;
        switch (this.kind) {
            case 0:
                this.key = remoteInterface;
                this.first = first;
                this.second = second;
                return;
            case 1:
                this.key = remoteInterface;
                this.first = first;
                this.second = second;
                return;
            default:
                this.key = remoteInterface;
                this.first = first;
                this.second = second;
                return;
        }
    }
}
