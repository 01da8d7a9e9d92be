/*
 * Writes two binders into a parcel inside one object header, as field ids 1 and 2. CREATOR
 * supplies the creator that rebuilds instances from such a parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries two binders (fields 1 and 2); read back by BinderPairCreator.
public final class BinderPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderPair> CREATOR = new BinderPairCreator();
    public final IBinder first;
    public final IBinder second;

    public BinderPair(IBinder first, IBinder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Returns the header's start position, which finishObjectHeader needs to close the object
        // once both fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBinder(parcel, 1, this.first, false);
        ParcelWriter.writeBinder(parcel, 2, this.second, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
