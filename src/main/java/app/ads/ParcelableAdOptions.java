/*
 * Carries native ad options across a Parcel as a field-tagged object. The builder constructor
 * fixes version at 4 and wraps adRequestOptions in a NativeAdOptionsParcel only when present,
 * leaving adRequest null otherwise. CREATOR rebuilds instances from a Parcel. writeToParcel writes
 * the eight fields in a fixed order between an object header and its closing.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import adoptions.AdOptionsBuilder;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableAdOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAdOptions> CREATOR = new ParcelCreator7();

    public final int version;
    public final boolean isEnabled;
    public final int priority;
    public final boolean isTestMode;
    public final int maxAdCount;
    public final NativeAdOptionsParcel adRequest;
    public final boolean useSandbox;
    public final int timeout;

    public ParcelableAdOptions(AdOptionsBuilder builder) {
        this(4, builder.isEnabled, builder.priority, builder.isTestMode, builder.maxAdCount, builder.adRequestOptions != null ? new NativeAdOptionsParcel(builder.adRequestOptions) : null, builder.useSandbox, builder.timeout);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to close the
        // object, so the two calls must bracket every field write.
        int outerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // Each scalar is preceded by a header int; the headers run from 262145 to 262152, that is
        // 4*65536 plus 1 through 8, with plus 6 skipped because the nested parcel is written
        // through writeParcelable with 6.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        boolean includesEnabled = this.isEnabled;
        parcel.writeInt(262146);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(includesEnabled ? 1 : 0);
        int includesPermission = this.priority;
        parcel.writeInt(262147);
        parcel.writeInt(includesPermission);
        boolean includesValue = this.isTestMode;
        parcel.writeInt(262148);
        parcel.writeInt(includesValue ? 1 : 0);
        int includesCount = this.maxAdCount;
        parcel.writeInt(262149);
        parcel.writeInt(includesCount);
        // adRequest can be null when the builder had no request options.
        ParcelWriter.writeParcelable(parcel, 6, adRequest, flags, false);
        boolean includesSandbox = this.useSandbox;
        parcel.writeInt(262151);
        parcel.writeInt(includesSandbox ? 1 : 0);
        int includesTimeout = this.timeout;
        parcel.writeInt(262152);
        parcel.writeInt(includesTimeout);
        ParcelWriter.finishObjectHeader(parcel, outerStart);
    }

    /**
     * Takes every field directly, including the version, unlike the builder constructor, which
     * fixes it at 4.
     */
    public ParcelableAdOptions(int version, boolean isEnabled, int priority, boolean isTestMode, int maxAdCount, NativeAdOptionsParcel adRequestParcel, boolean useSandbox, int timeout) {
        this.version = version;
        this.isEnabled = isEnabled;
        this.priority = priority;
        this.isTestMode = isTestMode;
        this.maxAdCount = maxAdCount;
        this.adRequest = adRequestParcel;
        this.useSandbox = useSandbox;
        this.timeout = timeout;
    }

}
