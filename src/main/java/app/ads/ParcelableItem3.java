/*
 * Carries a name and an int over binder as fields 1 and 2, and builds one from the first object of
 * a JSON array. CREATOR and writeToParcel must agree on those field ids; the reader switches on
 * the id, so unknown fields are skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

// A reward item: its type name and amount, as an ad's config lists it and a rewarded ad's listener receives it
// (over binder as fields 1 and 2).
public final class ParcelableItem3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableItem3> CREATOR = new Parcelable.Creator<ParcelableItem3>() {
        @Override
        public ParcelableItem3 createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            // Defaults to 0, and name to null, when the parcel lacks that field.
            int priority = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps the low 16 bits of the header, which are the field id.
                switch ((char) header) {
                    case 1:
                        name = ParcelReader.readString(parcel, header);
                        break;
                    case 2:
                        priority = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ParcelableItem3(name, priority);
        }

        @Override
        public ParcelableItem3[] newArray(int size) {
            return new ParcelableItem3[size];
        }
    };

    public final String name;
    public final int priority;

    public ParcelableItem3(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    // The first reward of a config's reward list, or null when the list is empty.
    public static ParcelableItem3 fromJson(JSONArray array) {
        // Only the first element is used; null or empty input yields null.
        if (array == null || array.length() == 0) {
            return null;
        }
        JSONObject item = array.optJSONObject(0);
        // optJSONObject gives null when the first element is not a JSON object, so such a list
        // also yields null.
        if (item == null) {
            return null;
        }
        // A missing int key falls back to 1, and so does a value that optInt cannot read as a
        // number.
        return new ParcelableItem3(item.optString(StringDecoder.decode("")), item.optInt(StringDecoder.decode(""), 1));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        // Field header: field id 2, size 4 bytes.
        parcel.writeInt(262146);
        parcel.writeInt(this.priority);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
