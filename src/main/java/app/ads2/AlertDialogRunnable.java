/*
 * Builds and shows an alert dialog with the given message on whichever thread runs it;
 * AdsManager.showAdDialog posts it to the main handler. One flag picks between two titles. The
 * other picks between a single neutral button and a positive/negative pair.
 */
package app.ads2;

import android.app.AlertDialog;
import android.content.Context;

import app.strings.Strings;

public final class AlertDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean useFirstTitle;
    public final boolean showNeutral;

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.message);
        if (this.useFirstTitle) {
            builder.setTitle(Strings.decode(""));
        } else {
            builder.setTitle(Strings.decode(""));
        }
        if (this.showNeutral) {
            builder.setNeutralButton(Strings.decode(""), null);
        } else {
            // Only the positive button has an action: its listener opens a fixed URI using this
            // runnable's context. The negative and neutral buttons have no listener.
            builder.setPositiveButton(Strings.decode(""), new OpenUriClickListener(this));
            builder.setNegativeButton(Strings.decode(""), null);
        }
        builder.create().show();
    }

    public AlertDialogRunnable(Context context, String message, boolean useFirstTitle, boolean showNeutral) {
        this.context = context;
        this.message = message;
        this.useFirstTitle = useFirstTitle;
        this.showNeutral = showNeutral;
    }
}
