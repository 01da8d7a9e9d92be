/*
 * Parcelable record of one event: name, parameter bundle, origin and timestamp. Writing goes
 * through EventParcelCreator.writeEvent as fields 2 to 5 inside an object header. CREATOR rebuilds
 * an instance by reading those fields back in any order, skipping unknown ones, with timestamp 0
 * when field 5 is absent.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import app.text.TextResolver;
import com.google.android.gms.common.internal.Preconditions;

public final class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final ParcelableBundle params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, ParcelableBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    /**
     * Copies name, params and origin from an existing event but takes a new timestamp; the params
     * object is shared, not duplicated, and a null source fails checkNotNull.
     */
    public EventParcel(EventParcel eventParcel, long timestamp) {
        Preconditions.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null origin or name into "null", so no length is taken of a null
        // reference.
        String originText = this.origin;
        String nameText = this.name;
        String paramsText = String.valueOf(this.params);
        int originLength = String.valueOf(originText).length();
        int nameLength = String.valueOf(nameText).length();
        int paramsLength = paramsText.length();
        // The capacity is the three text lengths plus 21 for the label text; it is only a starting
        // size, and the builder grows if the labels need more.
        StringBuilder sb = new StringBuilder(originLength + 21 + nameLength + paramsLength);
        sb.append(TextResolver.resolve(""));
        sb.append(originText);
        sb.append(TextResolver.resolve(""));
        sb.append(nameText);
        sb.append(TextResolver.resolve(""));
        sb.append(paramsText);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing is delegated to EventParcelCreator so that writing and reading share one field
        // numbering.
        EventParcelCreator.writeEvent(this, parcel, flags);
    }
}
