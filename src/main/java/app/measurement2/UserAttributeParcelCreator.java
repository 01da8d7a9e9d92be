package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

public final class UserAttributeParcelCreator implements Parcelable.Creator<UserAttributeParcel> {
    public static void writeValue(UserAttributeParcel userAttributeParcel, Parcel parcel, int n2) {
        int n4 = ParcelWriter.beginHeader(parcel, 20293);
        int n3 = userAttributeParcel.valueType;
        parcel.writeInt(262145);
        parcel.writeInt(n3);
        ParcelWriter.writeString(parcel, 2, userAttributeParcel.name, false);
        long l2 = userAttributeParcel.timestamp;
        parcel.writeInt(524291);
        parcel.writeLong(l2);
        Long longValue = userAttributeParcel.longValue;
        if (longValue != null) {
            parcel.writeInt(524292);
            parcel.writeLong(longValue);
        }
        ParcelWriter.writeString(parcel, 6, userAttributeParcel.stringValue, false);
        ParcelWriter.writeString(parcel, 7, userAttributeParcel.origin, false);
        Double doubleValue = userAttributeParcel.doubleValue;
        if (doubleValue != null) {
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue);
        }
        ParcelWriter.finishHeader(parcel, n4);
    }

    @Override
    public final UserAttributeParcel createFromParcel(Parcel parcel) {
        int n2 = ParcelReader.readHeader(parcel);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        long timestamp = 0L;
        int valueType = 0;
        while (parcel.dataPosition() < n2) {
            int n4 = parcel.readInt();
            switch ((char)n4) {
                case '\u0001': {
                    valueType = ParcelReader.readInt(parcel, n4);
                    break;
                }
                case '\u0002': {
                    name = ParcelReader.readString(parcel, n4);
                    break;
                }
                case '\u0003': {
                    timestamp = ParcelReader.readLong(parcel, n4);
                    break;
                }
                case '\u0004': {
                    int size = ParcelReader.readSize(parcel, n4);
                    if (size == 0) {
                        longValue = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, n4, size, 8);
                    longValue = parcel.readLong();
                    break;
                }
                case '\u0005': {
                    int size = ParcelReader.readSize(parcel, n4);
                    if (size == 0) {
                        floatValue = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, n4, size, 4);
                    floatValue = parcel.readFloat();
                    break;
                }
                case '\u0006': {
                    stringValue = ParcelReader.readString(parcel, n4);
                    break;
                }
                case '\u0007': {
                    origin = ParcelReader.readString(parcel, n4);
                    break;
                }
                case '\b': {
                    int size = ParcelReader.readSize(parcel, n4);
                    if (size == 0) {
                        doubleValue = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, n4, size, 8);
                    doubleValue = parcel.readDouble();
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, n4);
                    break;
                }
            }
        }
        ParcelReader.checkEnd(parcel, n2);
        return new UserAttributeParcel(valueType, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final UserAttributeParcel[] newArray(int n2) {
        return new UserAttributeParcel[n2];
    }
}
