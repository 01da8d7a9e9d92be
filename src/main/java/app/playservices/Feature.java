/*
 * Names a feature and its version, and writes both into a Parcel with numbered fields. Two version
 * fields coexist. The long version wins unless it is -1, in which case getVersion falls back to
 * legacyVersion. equals, hashCode, toString and the parcel all read the version through
 * getVersion.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.account.service.Objects2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import strings.Strings;

import java.util.Arrays;

/**
 * Feature 是名称、版本号、版本号 Long 类型的类，主要涉及序列化反序列化
 */
public class Feature extends AbstractSafeParcelable {
    public final String name;

    @Deprecated
    public final int legacyVersion;

    public final long version;

    public Feature(@RecentlyNonNull String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public Feature(@RecentlyNonNull String name, long version) {
        this.name = name;
        this.version = version;
        // With legacyVersion at -1, getVersion depends on version alone; if version is also -1,
        // getVersion returns -1.
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Feature) {
            Feature feature = (Feature) o;
            String name = this.name;
            // Names match when they are equal or both null. For example, Feature("a", 5, -1)
            // equals Feature("a", 5L) because both resolve to version 5.
            return ((name != null && name.equals(feature.name))
                        || (this.name == null && feature.name == null))
                    && getVersion() == feature.getVersion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        Objects2.ToStringHelper toStringHelper =
                new Objects2.ToStringHelper(this);
        toStringHelper.add(Strings.get(""), this.name);
        toStringHelper.add(Strings.get(""), Long.valueOf(getVersion()));
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int disposition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeStringField(dest, 1, this.name, false);
        // 字段头：(长度 << 16) | 字段编号
        dest.writeInt(262146);
        // The header 262146 is 4 << 16 | 2: field 2 with four bytes, for the legacy version.
        dest.writeInt(this.legacyVersion);
        long version = getVersion();
        // 524291 is 8 << 16 | 3: field 3 with eight bytes for the long. That field carries
        // getVersion, not the raw field.
        dest.writeInt(524291);
        dest.writeLong(version);
        ParcelWriter.finishObjectHeader(dest, disposition);
    }

    public long getVersion() {
        long lng = this.version;
        // For example, version -1 with legacyVersion 7 yields 7, while version 12 yields 12
        // whatever legacyVersion holds.
        return lng == -1L ? this.legacyVersion : lng;
    }

    @RecentlyNonNull
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
}
