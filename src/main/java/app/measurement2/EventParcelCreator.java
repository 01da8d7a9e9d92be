package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

public final class EventParcelCreator implements Parcelable.Creator {

    public static void writeEvent(EventParcel eventParcel, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, eventParcel.name, false);
        ParcelWriter.writeParcelable(parcel, 3, eventParcel.params, flags, false);
        ParcelWriter.writeString(parcel, 4, eventParcel.origin, false);
        long timestamp = eventParcel.timestamp;
        // header of field 5 with an 8-byte payload
        parcel.writeInt(524293);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        ParcelableBundle parcelableBundle = null;
        String origin = null;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field == '\u0002') {
                name = ParcelReader.readString(parcel, readInt);
            } else if (field == '\u0003') {
                parcelableBundle = ParcelReader.readParcelable(parcel, readInt, ParcelableBundle.CREATOR);
            } else if (field == '\u0004') {
                origin = ParcelReader.readString(parcel, readInt);
            } else if (field != '\u0005') {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                timestamp = ParcelReader.readLong(parcel, readInt);
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new EventParcel(name, parcelableBundle, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParcel[size];
    }
}
