/*
 * Adds an AdSize to the common settings; CustomAdapter takes it for both banner and interscroller
 * loads.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.AdSize;

/** The configuration of a banner (or interscroller) ad load: the common settings and the banner's size. */
public final class BannerRequest extends AdConfiguration {
    public final AdSize adSize;

    public BannerRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                         boolean isTestRequest, Location location, int taggedForChildDirectedTreatment,
                         int taggedForUnderAgeTreatment, String maxAdContentRating, AdSize adSize, String watermark) {
        // adSize comes before watermark in this constructor's parameters, but only the common
        // values go to the superclass.
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location,
                taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.adSize = adSize;
    }
}
