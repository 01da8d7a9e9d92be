/*
 * Callback that AdsManager.fetchSignals hands to the signal collector. When an ad parcel arrives,
 * it shows the parcel's message in a dialog through the owning manager.
 */
package app.ads2;

import android.content.Context;

import app.ads.AdCallbackBase;
import app.ads.AdParcelable;

public final class AdOpenCallback extends AdCallbackBase {
    public final AdsManager owner;
    public final Context context;

    @Override
    public final void onAdReceived(AdParcelable adParcelable) {
        // A null parcel is ignored, so no dialog appears.
        if (adParcelable != null) {
            this.owner.showAdDialog(this.context, adParcelable.message, true, true);
        }
    }

    public AdOpenCallback(AdsManager adsManager, Context context) {
        this.owner = adsManager;
        this.context = context;
    }
}
