/*
 * Immutable parcelable holding eight configuration values, written field by field inside a header
 * block opened by ParcelWriter.beginHeader and closed by finishHeader.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParcelableCreator();
    public final boolean active;
    public final byte[] data;
    public final boolean enabled;
    public final String[] keys;
    public final String name;
    public final int count;
    public final long timestamp;
    public final String[] tags;

    public ConfigParcel(boolean active, String name, int count, byte[] data, String[] keys, String[] tags, boolean enabled, long timestamp) {
        this.active = active;
        this.name = name;
        this.count = count;
        this.data = data;
        this.keys = keys;
        this.tags = tags;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what finishHeader needs at the end to close the block
        // around every field written in between.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        int value = this.active ? 1 : 0;
        // The two booleans, the int and the long are written inline, each as a fixed int followed
        // by its value, with booleans as 1 or 0. The name, data, keys and tags go through
        // ParcelWriter with ids 2, 4, 5 and 6.
        parcel.writeInt(262145);
        parcel.writeInt(value);
        // The write order is active, name, count, data, keys, tags, enabled, timestamp, and the
        // ParcelWriter ids fall between the inline fields in that same sequence.
        ParcelWriter.writeString(parcel, 2, this.name, false);
        value = this.count;
        parcel.writeInt(262147);
        parcel.writeInt(value);
        ParcelWriter.writeByteArray(parcel, 4, this.data, false);
        ParcelWriter.writeStringArray(parcel, 5, this.keys, false);
        ParcelWriter.writeStringArray(parcel, 6, this.tags, false);
        boolean isEnabled = this.enabled;
        parcel.writeInt(262151);
        parcel.writeInt(isEnabled ? 1 : 0);
        long time = this.timestamp;
        // The timestamp goes out with writeLong after its own fixed int, unlike the three
        // int-sized inline fields.
        parcel.writeInt(524296);
        parcel.writeLong(time);
        ParcelWriter.finishHeader(parcel, header);
    }
}
