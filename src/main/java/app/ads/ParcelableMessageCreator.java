package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/** Reads a ParcelableMessage back from the fields its writeToParcel writes (1 text, 2 enabled, 3 count, 4 label). */
public final class ParcelableMessageCreator implements Parcelable.Creator<ParcelableMessage> {

    @Override
    public final ParcelableMessage createFromParcel(Parcel parcel) {
        String text = null;
        boolean enabled = false;
        int count = 0;
        String label = null;
        int size = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    label = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, size);
        return new ParcelableMessage(text, enabled, count, label);
    }

    @Override
    public final ParcelableMessage[] newArray(int size) {
        return new ParcelableMessage[size];
    }
}
