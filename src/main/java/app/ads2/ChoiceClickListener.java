/*
 * Dialog click handler that stores the clicked index in a shared AtomicInteger, so any code
 * holding the same counter can read the latest choice.
 */
package app.ads2;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

// Слушатель кликов по AlertDialog для хранения выбора пользователя.
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
  public final AtomicInteger choice;

  public ChoiceClickListener(AtomicInteger choice) {
    this.choice = choice;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    choice.set(which);
  }
}
