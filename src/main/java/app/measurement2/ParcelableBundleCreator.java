/*
 * Rebuilds a ParcelableBundle from a parcel by reading field headers up to the object's end,
 * keeping field 2 as a Bundle and skipping every other id. If field 2 never appears, the bundle
 * passed on is null.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

// Reads an event's parameters back from a parcel.
public final class ParcelableBundleCreator implements Parcelable.Creator<ParcelableBundle> {
    @Override
    public final ParcelableBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the header's low 16 bits as the field id.
            if ((char) header == 2) {
                bundle = ParcelReader.readBundle(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBundle(bundle);
    }

    @Override
    public final ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
