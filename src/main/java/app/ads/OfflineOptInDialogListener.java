/*
 * Handles a click on the offline opt-in dialog. With a tracker present, it first reports the
 * opt-in with extras. It then lets resultCallback try to handle the request with the wrapped
 * activity. If that returns false or throws RemoteException, the enqueue URL is submitted to the
 * task store and, with a tracker, a second report is sent without extras. In every case a
 * confirmation dialog is shown, and a timer task receiving the dialog, the timer and the overlay
 * controller is scheduled three seconds later.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.RemoteException;

import com.cimoc.selvofen.R;

import java.util.HashMap;
import java.util.Timer;

import app.ads2.ResultCallback;
import app.ads2.WebSettingsHelper;
import ads.overlay.OverlayActivityController;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;
import dynamic.ObjectWrapper;

public final class OfflineOptInDialogListener implements DialogInterface.OnClickListener {
    public final AnalyticsTracker analyticsTracker;
    public final Activity activity;
    public final EventBus eventBus;
    public final DispatchTask taskStore;
    public final String enqueueUrl;
    public final ResultCallback resultCallback;
    public final String requestData;
    public final Resources resources;
    public final OverlayActivityController overlayController;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        if (this.analyticsTracker != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            OfflineOptInHandler.reportOptInWithExtras(this.activity, this.analyticsTracker, this.eventBus, this.taskStore, this.enqueueUrl,
                    androidx.appcompat.widget.y_2.a("", hashMap, StringDecoder.decode(""), ""), hashMap);
        }
        // Stays false when the callback throws, so a remote failure falls back to submitting the
        // URL locally.
        boolean handled = false;
        try {
            handled = this.resultCallback.tryHandle(new ObjectWrapper<>(this.activity), this.requestData, this.enqueueUrl);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
        }
        if (!handled) {
            this.taskStore.submit(this.enqueueUrl);
            if (this.analyticsTracker != null) {
                OfflineOptInHandler.reportOptInWithoutExtras(this.activity, this.analyticsTracker, this.eventBus, this.taskStore, this.enqueueUrl, StringDecoder.decode(""));
            }
        }
        WebSettingsHelper themeHelper = ServiceContainer.INSTANCE.networkMonitor;
        // The dialog theme comes from the helper in the shared service container.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, themeHelper.getDefaultInt());
        // Without resources, a built-in fallback string replaces the localized confirmation text.
        String message = this.resources == null ? StringDecoder.decode("") : this.resources.getString(R.string.offline_opt_in_confirmation);
        // Cancelling the confirmation hands control to DialogCancelListener with the overlay
        // controller.
        builder.setMessage(message).setOnCancelListener(new DialogCancelListener(this.overlayController));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Timer timer = new Timer();
        // A new Timer is created per click, and its task runs once after 3000 ms.
        timer.schedule(new DismissTimerTask(alertDialog, timer, this.overlayController), 3000L);
    }

    public OfflineOptInDialogListener(AnalyticsTracker analyticsTracker, Activity activity, EventBus eventBus, DispatchTask taskStore, String enqueueUrl, ResultCallback resultCallback, String requestData, Resources resources, OverlayActivityController overlayController) {
        this.analyticsTracker = analyticsTracker;
        this.activity = activity;
        this.eventBus = eventBus;
        this.taskStore = taskStore;
        this.enqueueUrl = enqueueUrl;
        this.resultCallback = resultCallback;
        this.requestData = requestData;
        this.resources = resources;
        this.overlayController = overlayController;
    }
}
