/*
 * Dialog click handler that ignores which button was pressed and always asks the owning
 * TouchGestureDialog to show its options dialog.
 */
package app.ads2;

import android.content.DialogInterface;

// Слушатель кликов по AlertDialog: показывает диалог параметров владельца.
public final class CallbackClickListener implements DialogInterface.OnClickListener {
  public final TouchGestureDialog owner;

  public CallbackClickListener(TouchGestureDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.showOptionsDialog();
  }
}
