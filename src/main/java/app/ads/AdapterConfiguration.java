/*
 * Carries an adapter's class name and a Bundle of its settings across a parcel, as a plain string
 * followed by a bundle. createFromParcel reads in the same order that writeToParcel writes. It
 * reads the bundle with this class's class loader so that the values inside it can be resolved.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One adapter set-up the server lists: the adapter's format name and its settings. */
public final class AdapterConfiguration implements Parcelable {
    public static final Parcelable.Creator<AdapterConfiguration> CREATOR = new Parcelable.Creator<AdapterConfiguration>() {
        @Override
        public AdapterConfiguration createFromParcel(Parcel in) {
            // The string must be read before the bundle, because writeToParcel writes className
            // first.
            return new AdapterConfiguration(in.readString(), in.readBundle(AdapterConfiguration.class.getClassLoader()));
        }

        @Override
        public AdapterConfiguration[] newArray(int size) {
            return new AdapterConfiguration[size];
        }
    };

    public final String className;
    public final Bundle data;

    public AdapterConfiguration(String className, Bundle data) {
        this.className = className;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeBundle(this.data);
    }
}
