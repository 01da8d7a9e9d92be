package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class NavigationRequestCreator implements Parcelable.Creator<NavigationRequest> {
    @Override
    public final NavigationRequest createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, which reads one field header at a time until
        // it reaches that position.
        int end = ParcelReader.readHeader(parcel);
        String[] parts = new String[7];
        Intent intent = null;
        IBinder resultCallback = null;
        boolean useOverlay = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id; for example, the 262155 that
            // NavigationRequest writes before useOverlay gives 11.
            int field = (char) header;
            if (field >= 2 && field <= 8) {
                // Ids 2 to 8 land at indexes 0 to 6, in the constructor's order from action to
                // extras.
                parts[field - 2] = ParcelReader.readString(parcel, header);
            } else if (field == 9) {
                intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
            } else if (field == 10) {
                resultCallback = ParcelReader.readBinder(parcel, header);
            } else if (field == 11) {
                useOverlay = ParcelReader.readBoolean(parcel, header);
            } else {
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                ParcelReader.skipUnknown(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Fields absent from the parcel stay null, or false for useOverlay.
        return new NavigationRequest(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], intent, resultCallback, useOverlay);
    }

    @Override
    public final NavigationRequest[] newArray(int size) {
        return new NavigationRequest[size];
    }
}
