/*
 * Saved view state that carries the parent state plus a map of named Bundles through a Parcel.
 * writeToParcel stores the super state, the entry count, a key array and a typed Bundle array. The
 * private constructor reads them back in the same order and rebuilds the map pair by pair, so the
 * two methods must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.Strings;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class BundleSavedState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form lets the framework pass a class loader, which the constructor
     * hands to the superclass for the nested state.
     */
    public static final Parcelable.Creator<BundleSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<BundleSavedState>() {
                @Override
                public BundleSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new BundleSavedState(in, loader);
                }

                @Override
                public BundleSavedState createFromParcel(Parcel in) {
                    return new BundleSavedState(in, null);
                }

                @Override
                public BundleSavedState[] newArray(int size) {
                    return new BundleSavedState[size];
                }
            };

    public final SimpleArrayMap<String, Bundle> bundles;

    public BundleSavedState(Parcelable superState) {
        super(superState);
        bundles = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return Strings.decode("") + Integer.toHexString(System.identityHashCode(this)) +
                Strings.decode("") + bundles + Strings.decode("");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        int bundleCount = bundles.size();
        parcel.writeInt(bundleCount);
        // Keys and values are split into parallel arrays in map order, so index i of each array
        // describes one entry.
        String[] keys = new String[bundleCount];
        Bundle[] bundleStates = new Bundle[bundleCount];
        for (int i = 0; i < bundleCount; i++) {
            keys[i] = bundles.keyAt(i);
            bundleStates[i] = bundles.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundleStates, 0);
    }

    private BundleSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int bundleCount = parcel.readInt();
        // The arrays are sized from the stored count so the reads fill exactly the lengths that
        // were written; a count of 0 gives an empty map.
        String[] keys = new String[bundleCount];
        parcel.readStringArray(keys);
        Bundle[] bundleStates = new Bundle[bundleCount];
        parcel.readTypedArray(bundleStates, Bundle.CREATOR);
        bundles = new SimpleArrayMap<>(bundleCount);
        for (int i = 0; i < bundleCount; i++) {
            bundles.put(keys[i], bundleStates[i]);
        }
    }
}
