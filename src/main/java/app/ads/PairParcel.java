package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries two ints (fields 1 and 2); read back by PairParcelCreator.
public final class PairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairParcel> CREATOR = new PairParcelCreator();
    public final int first;
    public final int second;

    public PairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field headers: field id 1 and 2, size 4 bytes each.
        parcel.writeInt(262145);
        parcel.writeInt(this.first);
        parcel.writeInt(262146);
        parcel.writeInt(this.second);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
