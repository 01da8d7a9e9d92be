/*
 * Timer task that, when it fires, dismisses an alert dialog, stops its timer and closes an
 * optional overlay controller.
 */
package app.ads;

import android.app.AlertDialog;
import ads.overlay.OverlayActivityController;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {
    public final AlertDialog dialog;
    public final OverlayActivityController listener;
    public final Timer timer;

    public DismissTimerTask(AlertDialog alertDialog, Timer timer, OverlayActivityController overlayActivityController) {
        this.dialog = alertDialog;
        this.timer = timer;
        this.listener = overlayActivityController;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.dialog.dismiss();
        // run executes on the Timer's own thread; cancelling here keeps the timer from firing
        // again and lets that thread finish.
        this.timer.cancel();
        OverlayActivityController overlayActivityController = this.listener;
        // With a null listener, only the dialog and the timer are handled.
        if (overlayActivityController != null) {
            overlayActivityController.close();
        }
    }
}
