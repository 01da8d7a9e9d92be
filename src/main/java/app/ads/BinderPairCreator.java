package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class BinderPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        IBinder first = null;
        IBinder second = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            final char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                second = ParcelReader.readBinder(parcel, header);
                continue;
            }
            first = ParcelReader.readBinder(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BinderPair(first, second);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new BinderPair[n];
    }
}
