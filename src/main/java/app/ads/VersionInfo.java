/*
 * A parcelable major.minor.patch triple with value equality and a hash built over all three parts.
 * writeToParcel places the three ints between a header that ParcelWriter begins and finishes, and
 * writes a tag word before each int.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import javax.annotation.ParametersAreNonnullByDefault;

import format.StringFormatter;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

@ParametersAreNonnullByDefault
public final class VersionInfo extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<VersionInfo> CREATOR;
    public final int major;
    public final int minor;
    public final int patch;
    
    static {
        CREATOR = new VersionInfoCreator();
    }
    
    public VersionInfo(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof VersionInfo) {
            final VersionInfo versionInfo = (VersionInfo)o;
            // Every one of the three parts must match; the class is final, so instanceof accepts
            // only a VersionInfo.
            if (versionInfo.patch != this.patch || versionInfo.minor != this.minor || versionInfo.major != this.major) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For example, 1.2.3 hashes to ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[] { this.major, this.minor, this.patch });
    }
    
    @Override
    public final String toString() {
        final int major = this.major;
        final int minor = this.minor;
        final int patch = this.patch;
        // Passes the encoded separator, a builder already holding major, then minor, the separator
        // again and patch to StringFormatter.build.
        return StringFormatter.build("Zg==", new StringBuilder(35).append(major), minor, "Zg==", patch);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The position returned by beginHeader must be passed to finishHeader, and all field
        // writes must come between the two calls.
        final int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        final int major = this.major;
        // Each field is preceded by its own tag word; the tags go up by one from major to patch,
        // and a reader depends on this order.
        parcel.writeInt(262145);
        parcel.writeInt(major);
        final int minor = this.minor;
        parcel.writeInt(262146);
        parcel.writeInt(minor);
        final int patch = this.patch;
        parcel.writeInt(262147);
        parcel.writeInt(patch);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
