package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class EntityParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int intField11 = 0;
        String stringField2 = null;
        String stringField4 = null;
        long longField3 = 0;
        long longField9 = 0;
        String stringField5 = null;
        String stringField6 = null;
        Bundle bundleField7 = null;
        boolean booleanField8 = false;
        String stringField10 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002': {
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                }
                case '\u0003': {
                    longField3 = ParcelReader.readLong(parcel, header);
                    break;
                }
                case '\u0004': {
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                }
                case '\u0005': {
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                }
                case '\u0006': {
                    stringField6 = ParcelReader.readString(parcel, header);
                    break;
                }
                case '\u0007': {
                    bundleField7 = ParcelReader.readBundle(parcel, header);
                    break;
                }
                case '\b': {
                    booleanField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case '\t': {
                    longField9 = ParcelReader.readLong(parcel, header);
                    break;
                }
                case '\n': {
                    stringField10 = ParcelReader.readString(parcel, header);
                    break;
                }
                case '\u000b': {
                    intField11 = ParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknown(parcel, header);
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new DeepLinkRequest(stringField2, longField3, stringField4, stringField5, stringField6, bundleField7, booleanField8, longField9, stringField10, intField11);
    }

    @Override
    public final Object[] newArray(int n) {
        return new DeepLinkRequest[n];
    }
}
