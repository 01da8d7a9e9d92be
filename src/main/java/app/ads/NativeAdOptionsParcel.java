/*
 * Parcelable that carries three boolean video options, taken either from an AdFlags object or from
 * the arguments directly. writeToParcel writes them in safe-parcel layout, and CREATOR rebuilds
 * the object on the receiving side.
 */
package app.ads;

import ads.AdFlags;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class NativeAdOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR = new TripleFlagsCreator();

    public NativeAdOptionsParcel(AdFlags options) {
        this(options.customControls, options.startMuted, options.clickToExpand);
    }

    public final boolean customControls;
    public final boolean startMuted;
    public final boolean clickToExpand;

    public NativeAdOptionsParcel(boolean customControls, boolean startMuted, boolean clickToExpand) {
        this.customControls = customControls;
        this.startMuted = startMuted;
        this.clickToExpand = clickToExpand;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a fixed int followed by 1 or 0. finishHeader must receive the
        // position returned by beginHeader after every field has been written.
        int header = ParcelWriter.beginHeader(dest, 20293);
        boolean z = this.customControls;

        dest.writeInt(262146);
        dest.writeInt(z ? 1 : 0);

        boolean y = this.startMuted;
        dest.writeInt(262147);
        dest.writeInt(y ? 1 : 0);

        boolean z2 = this.clickToExpand;
        dest.writeInt(262148);
        dest.writeInt(z2 ? 1 : 0);
        ParcelWriter.finishHeader(dest, header);
    }
}
