/*
 * Dialog click handler that submits the ad unit id to its DispatchTask, reports an opt-in with
 * extras when ad info is present, then closes the overlay controller.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.ads.StringDecoder;
import ads.overlay.OverlayActivityController;

import java.util.HashMap;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final DispatchTask adHost;
    public final String adUnitId;
    public final ParamsBuilder3 adInfo;
    public final Activity activity;
    public final EventBus settings;
    public final OverlayActivityController callback;

    public DialogClickListener2(DispatchTask adHost, String adUnitId, ParamsBuilder3 adInfo, Activity activity, EventBus settings, OverlayActivityController callback) {
        this.adHost = adHost;
        this.adUnitId = adUnitId;
        this.adInfo = adInfo;
        this.activity = activity;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DispatchTask adHost = this.adHost;
        String adUnitId = this.adUnitId;
        ParamsBuilder3 adInfo = this.adInfo;
        Activity activity = this.activity;
        EventBus settings = this.settings;
        OverlayActivityController callback = this.callback;
        adHost.submit(adUnitId);
        if (adInfo != null) {
            // One fresh map is passed both to y_2.a and as the last argument, so both see the same
            // instance.
            HashMap<String, String> map = new HashMap<>();
            OfflineOptInHandler.reportOptInWithExtras(activity, adInfo, settings, adHost, adUnitId,
                    androidx.appcompat.widget.y_2.a("", map, StringDecoder.decode(""), ""), map);
        }
        // A null callback only skips closing; submission and any report have already happened.
        if (callback != null) {
            callback.close();
        }
    }
}
