/*
 * Holds a result code, an optional byte payload and flags. It writes them to a Parcel in the
 * safeparcel field layout, and ParcelableResultCreator reads them back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final int code;
    public final byte[] payload;
    public final int flags;

    public ParcelableResult(int code, byte[] payload, int flags) {
        this.code = code;
        // The array is copied so later changes by the caller do not reach this object; a null
        // payload stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = flags;
    }

    @Override // safeparcel.AbstractSafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // All field writes sit between beginObjectHeader and finishObjectHeader, which brackets
        // the object; each int value is preceded by its own header int, and the payload is field
        // 2.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int code = this.code;
        parcel.writeInt(262145);
        parcel.writeInt(code);
        ParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        int flags = this.flags;
        parcel.writeInt(262147);
        parcel.writeInt(flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * These defaults match ServiceConnector2.createEmptyResult: code 1, no payload, flags 1.
     */
    public ParcelableResult() {
        this(1, null, 1);
    }
}
