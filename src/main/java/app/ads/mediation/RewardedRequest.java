/*
 * Adds nothing to the common settings; CustomAdapter takes it for both rewarded and rewarded
 * interstitial loads.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** The configuration of a rewarded (or rewarded interstitial) ad load. */
public final class RewardedRequest extends AdConfiguration {
    public RewardedRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                       boolean isTestRequest, Location location, int taggedForChildDirectedTreatment,
                       int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        // Passes every value in the same order as the superclass constructor.
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location,
                taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
