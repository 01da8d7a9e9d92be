/*
 * Marker interface that adds no members of its own to Parcelable.
 */
package app.ads;

import android.os.Parcelable;

public interface ParcelableItem2 extends Parcelable {
}
