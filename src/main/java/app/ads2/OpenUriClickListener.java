/*
 * Click handler for the positive button of AlertDialogRunnable's dialog. It opens one fixed URI
 * through the device-info helper's openUri, using the dialog's context.
 */
package app.ads2;

import android.content.DialogInterface;
import android.net.Uri;

import ads.signals.ServiceContainer;
import app.strings.Strings;

public final class OpenUriClickListener implements DialogInterface.OnClickListener {
    public final AlertDialogRunnable owner;

    public OpenUriClickListener(AlertDialogRunnable alertDialogRunnable) {
        this.owner = alertDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServiceContainer.INSTANCE.deviceInfo.openUri(this.owner.context, Uri.parse(Strings.decode("")));
    }
}
