/*
 * Picks one of two launch paths. When parcel.w is 4 and parcel.o is null, it calls the g and u
 * callbacks that are set and starts f's own intent. Otherwise it builds an intent for AdActivity
 * that carries notifyOpened and the parcel.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import text.Strings;

/**
 * Starts the overlay activity for an ad overlay; a launcher overlay without a listener opens its intent directly.
 */
public final class AdOverlayLauncher {

    public static void show(Context context, AdOverlayInfoParcel parcel, boolean notifyOpened) {
        if (parcel.w == 4 && parcel.o == null) {
            if (parcel.g != null) {
                parcel.g.onAdSwipeGestureClicked();
            }
            if (parcel.u != null) {
                parcel.u.notifyHost();
            }
            // The callbacks above still run when f or its intent is null; in that case no activity
            // is started.
            if (parcel.f != null && parcel.f.intent != null) {
                Intent launch = parcel.f.intent;
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start. The flag is added to the
                // parcel's own intent object.
                if (!(context instanceof Activity)) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(launch);
            }
            // Returning here keeps this path from also opening AdActivity.
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, AdActivity.class.getName());
        intent.putExtra(Strings.get(""), notifyOpened);
        AdOverlayInfoParcel.a(intent, parcel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
