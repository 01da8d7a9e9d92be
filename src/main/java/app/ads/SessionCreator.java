package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel in) {
        return new TextInfoFrame(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new TextInfoFrame[size];
    }
}
