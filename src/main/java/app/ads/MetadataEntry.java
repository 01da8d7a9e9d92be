/*
 * A named metadata entry with a key and a value; equality, hashing and printing use all three, but
 * only key and value go into a parcel.
 */
package app.ads;

// A metadata entry that carries a key and a text value.
public abstract class MetadataEntry extends NamedParcelable {
    public final String key;
    public final String value;

    public MetadataEntry(String name, String key, String value) {
        super(name);
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so entries of two different subclasses never equal
        // each other.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MetadataEntry other = (MetadataEntry) obj;
        return DeviceUtils2.equalsNullSafe(this.name, other.name) && DeviceUtils2.equalsNullSafe(this.key, other.key)
                && DeviceUtils2.equalsNullSafe(this.value, other.value);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        return 31 * result + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A name n, key k and value v print as "n: k=v".
        return this.name + ": " + this.key + "=" + this.value;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes only key, then value, and not the name, so a reader must read the two strings in
        // this order and get the name some other way.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }
}
