/*
 * Marker interface tying these items to Android's Parcelable without adding members.
 */
package app.ads;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
