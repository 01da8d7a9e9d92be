/*
 * Stores, unchanged after construction, the request settings passed to a mediation adapter for one
 * ad load. BannerRequest, InterstitialRequest, NativeRequest and RewardedRequest extend it and
 * pass their common values through this constructor.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** What a mediation adapter gets to load one ad: the request's settings as the server and the app gave them. */
public class AdConfiguration {
    /**
     * The Bundles, Location and Context are stored as the references given, so the caller's later
     * changes to the Bundles show through here.
     */
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTestRequest;
    public final Location location;
    public final int taggedForChildDirectedTreatment;
    public final int taggedForUnderAgeTreatment;
    public final String maxAdContentRating;
    public final String watermark;

    public AdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                           boolean isTestRequest, Location location, int taggedForChildDirectedTreatment,
                           int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.taggedForUnderAgeTreatment = taggedForUnderAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
