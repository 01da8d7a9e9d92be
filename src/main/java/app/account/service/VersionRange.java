/*
 * Parcelable holding a version, a minimum, a maximum and whether each bound is inclusive, written
 * in a tagged layout that ResultCreator reads back.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public class VersionRange extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<VersionRange> CREATOR = new ResultCreator();
    public final int version;
    public final int minValue;
    public final int maxValue;
    public final boolean inclusiveMin;
    public final boolean inclusiveMax;

    public VersionRange(int version, boolean inclusiveMin, boolean inclusiveMax, int minValue, int maxValue) {
        this.version = version;
        this.inclusiveMin = inclusiveMin;
        this.inclusiveMax = inclusiveMax;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to close the
        // object, so every field must be written between the two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        int version = this.version;
        // Each value is preceded by its own fixed tag int, in constructor order. Booleans go out
        // as 1 or 0, so inclusiveMin true and inclusiveMax false write 1 then 0.
        dest.writeInt(262145);
        dest.writeInt(version);
        boolean inclusiveMin = this.inclusiveMin;
        dest.writeInt(262146);
        dest.writeInt(inclusiveMin ? 1 : 0);
        boolean inclusiveMax = this.inclusiveMax;
        dest.writeInt(262147);
        dest.writeInt(inclusiveMax ? 1 : 0);
        int minValue = this.minValue;
        dest.writeInt(262148);
        dest.writeInt(minValue);
        int maxValue = this.maxValue;
        dest.writeInt(262149);
        dest.writeInt(maxValue);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
