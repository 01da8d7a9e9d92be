package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelBox(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelBox[i];
    }
}
