/*
 * Immutable telemetry settings that can be sent across processes. writeToParcel emits the fields
 * as ids 1 to 6 inside one outer header, and TelemetryConfigCreator reads them back by the same
 * ids.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public class TelemetryConfig extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new TelemetryConfigCreator();
    public final boolean allowBackground;

    public final int[] excludedIds;

    public final boolean allowForeground;
    public final VersionRange policy;
    public final int sequenceNumber;
    public final int[] featureIds;

    /**
     * Fields are written in id order, each preceded by a header word. The outer header opened
     * first is closed last, so the reader knows where this object ends.
     */
    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.policy, flags, false);
        boolean background = this.allowBackground;
        // The header int written before each boolean or int is what the creator's switch
        // dispatches on. The value itself follows, as 1 for true and 0 for false.
        parcel.writeInt(262146);
        parcel.writeInt(background ? 1 : 0);
        boolean foreground = this.allowForeground;
        parcel.writeInt(262147);
        parcel.writeInt(foreground ? 1 : 0);
        int[] features = this.featureIds;
        // An array is written only when it is non-null, so a null array is left out entirely and
        // the creator leaves that field null.
        if (features != null) {
            int featuresStart = ParcelWriter.beginHeader(parcel, 4);
            parcel.writeIntArray(features);
            ParcelWriter.finishHeader(parcel, featuresStart);
        }
        int sequence = this.sequenceNumber;
        parcel.writeInt(262149);
        parcel.writeInt(sequence);
        int[] excluded = this.excludedIds;
        if (excluded != null) {
            int excludedStart = ParcelWriter.beginHeader(parcel, 6);
            parcel.writeIntArray(excluded);
            ParcelWriter.finishHeader(parcel, excludedStart);
        }
        ParcelWriter.finishHeader(parcel, start);
    }

    /**
     * Stores both array references as passed, without copying them.
     */
    public TelemetryConfig(@RecentlyNonNull VersionRange policy, boolean allowBackground, boolean allowForeground, int[] featureIds, int sequenceNumber, int[] excludedIds) {
        this.policy = policy;
        this.allowBackground = allowBackground;
        this.allowForeground = allowForeground;
        this.featureIds = featureIds;
        this.sequenceNumber = sequenceNumber;
        this.excludedIds = excludedIds;
    }
}
