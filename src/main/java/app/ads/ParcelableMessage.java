/*
 * Parcelable message that carries a text, an enabled flag, a count and a label. It is written as a
 * safe-parcel object with field ids 1 to 4 and read back through ParcelableMessageCreator.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelableMessageCreator();
    public final String text;
    public final boolean enabled;
    public final int count;
    public final String label;

    public ParcelableMessage(String text, boolean enabled, int count, String label) {
        this.text = text;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel , int flags) {
        // Every field write must come between this header and finishObjectHeader, which closes the
        // header using the returned start position.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text, false);
        // Field headers: payload size (4) in the upper 16 bits, field id in the lower.
        parcel.writeInt(262146);
        // For example, 262146 is 4 << 16 | 2, a 4-byte payload for field 2, and 262147 heads field
        // 3 the same way; the boolean is written as the int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(262147);
        parcel.writeInt(this.count);
        ParcelWriter.writeString(parcel, 4, this.label, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
