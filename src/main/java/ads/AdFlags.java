/*
 * Fixed snapshot of three video option booleans, copied from a NativeAdOptionsParcel when
 * constructed, so later changes to the parcel's fields do not reach it.
 */
package ads;

import app.ads.NativeAdOptionsParcel;

public final class AdFlags {
    public final boolean customControls;
    public final boolean startMuted;
    public final boolean clickToExpand;

    public AdFlags(NativeAdOptionsParcel nativeAdOptionsParcel) {
        this.customControls = nativeAdOptionsParcel.customControls;
        this.startMuted = nativeAdOptionsParcel.startMuted;
        this.clickToExpand = nativeAdOptionsParcel.clickToExpand;
    }
}
