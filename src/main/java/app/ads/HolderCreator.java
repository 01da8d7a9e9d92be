/*
 * Rebuilds a ParcelFileDescriptorHolder from a parcel in the safe-parcel layout. It reads the
 * object header to learn where the object ends, then walks the field headers up to that point.
 * Field 2 holds the descriptor and every other field is skipped, so a parcel without field 2 gives
 * a holder with a null descriptor.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class HolderCreator implements Parcelable.Creator<ParcelFileDescriptorHolder> {
    @Override
    public final ParcelFileDescriptorHolder createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header, and the char cast keeps only
            // those bits.
            switch ((char) header) {
                case 2:
                    descriptor = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the reads stopped exactly at the object's end and did not run past it.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelFileDescriptorHolder(descriptor);
    }

    @Override
    public final ParcelFileDescriptorHolder[] newArray(int size) {
        return new ParcelFileDescriptorHolder[size];
    }
}
