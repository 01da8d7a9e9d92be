/*
 * Closes the given OverlayActivityController when the dialog is cancelled. With a null controller,
 * cancelling does nothing.
 */
package app.ads;

import android.content.DialogInterface;

import ads.overlay.OverlayActivityController;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final OverlayActivityController callback;

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    if (this.callback != null) {
      this.callback.close();
    }
  }

  public DialogCancelListener(OverlayActivityController callback) {
    this.callback = callback;
  }
}
