/*
 * Wraps a Bundle so it can be written to a Parcel and iterated by key through BundleKeyIterator.
 * Getters read straight from the wrapped bundle. writeToParcel writes a copy, made by copyBundle,
 * as field 2 inside a header.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import app.proto.BundleKeyIterator;
import app.text.Strings;

import java.util.Iterator;

public final class ParcelableBundle extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getValue(String key) {
        return this.bundle.get(key);
    }

    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    /**
     * Reads a fixed key taken from Strings.get. Bundle.getLong returns 0 for a missing key, so a
     * missing value and a stored zero look the same; getDouble behaves the same way with 0.0.
     */
    public final Long getLong() {
        return Long.valueOf(this.bundle.getLong(Strings.get("")));
    }

    public final Double getDouble() {
        return Double.valueOf(this.bundle.getDouble(Strings.get("")));
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to endHeader after the field is
        // written.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
