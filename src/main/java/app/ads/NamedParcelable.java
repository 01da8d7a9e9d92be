/*
 * Base for parcelables identified by a name, which toString returns; describeContents reports 0,
 * meaning no special contents.
 */
package app.ads;

public abstract class NamedParcelable implements ParcelableItem {
    public final String name;

    public NamedParcelable(String name) {
        this.name = name;
    }

    @Override // ParcelableItem, android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
