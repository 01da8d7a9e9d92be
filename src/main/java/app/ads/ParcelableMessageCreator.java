/*
 * Walks the field-tagged parcel up to the end offset taken from its header, decodes each known
 * field into a local, and passes all four locals to the constructor.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

// Reads a ParcelableMessage back from the fields its writeToParcel writes (ids 1 to 4).
public final class ParcelableMessageCreator implements Parcelable.Creator<ParcelableMessage> {
    @Override
    public final ParcelableMessage createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        // Fields that never appear keep these defaults: null for text and label, false, and 0.
        boolean enabled = false;
        int count = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch uses the header's low 16 bits as the field id, so a header of 0x40003
            // fills count.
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
                    // Unknown ids are skipped, so a writer that adds extra fields still reads
                    // back.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableMessage(text, enabled, count, label);
    }

    @Override
    public final ParcelableMessage[] newArray(int size) {
        return new ParcelableMessage[size];
    }
}
