/*
 * Opens a system share chooser for the stored text, launched from the owner dialog's context, when
 * a dialog button is clicked.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;

import ads.signals.ServiceContainer;
import strings.Strings;

public final class ShareChooserClickListener implements DialogInterface.OnClickListener {
    public final TouchGestureDialog owner;
    public final String shareText;

    public ShareChooserClickListener(TouchGestureDialog touchGestureDialog, String str) {
        owner = touchGestureDialog;
        shareText = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TouchGestureDialog touchGestureDialog = owner;
        String str = shareText;
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        // The text rides as an extra on an intent whose action, MIME type and extra key are
        // decoded strings. Intent.createChooser wraps it under a decoded title, and
        // ClientUtil.startActivitySafely launches it.
        ClientUtil.startActivitySafely(touchGestureDialog.context, Intent.createChooser(new Intent(Strings.decode("")).setType(Strings.decode("")).putExtra(Strings.decode(""), str), Strings.decode("")));
    }
}
