/*
 * Reacts to a dialog being cancelled by sending the owning gesture dialog back to its options
 * dialog.
 */
package app.ads2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TouchGestureDialog owner;

    public DialogCancelListener(TouchGestureDialog touchGestureDialog) {
        owner = touchGestureDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.showOptionsDialog();
    }
}
