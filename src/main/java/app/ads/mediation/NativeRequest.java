/*
 * Adds the app's native ad options to the common settings for a native load.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.ParcelableAdOptions;

/** The configuration of a native ad load: the common settings and the app's native ad options. */
public final class NativeRequest extends AdConfiguration {
    public final ParcelableAdOptions nativeAdOptions;

    /**
     * Unlike BannerRequest, whose extra value comes before watermark, the extra value here,
     * nativeAdOptions, comes last.
     */
    public NativeRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                         boolean isTestRequest, Location location, int taggedForChildDirectedTreatment,
                         int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark,
                         ParcelableAdOptions nativeAdOptions) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location,
                taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.nativeAdOptions = nativeAdOptions;
    }
}
