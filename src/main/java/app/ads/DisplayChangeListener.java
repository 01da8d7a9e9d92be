/*
 * Display listener that calls the owner's refresh when display 0 changes and ignores additions and
 * removals.
 */
package app.ads;

import android.hardware.display.DisplayManager;

/**
 * Refreshes its owner whenever the default display changes.
 */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
  public final PreferenceStore owner;
  public final DisplayManager displayManager;

  @Override
  public final void onDisplayAdded(int displayId) {
  }

  @Override
  public final void onDisplayChanged(int displayId) {
    // 0 is Android's default display ID, so changes to other displays are ignored.
    if (displayId == 0) {
      owner.refresh();
    }
  }

  @Override
  public final void onDisplayRemoved(int displayId) {
  }

  public DisplayChangeListener(PreferenceStore owner, DisplayManager displayManager) {
    this.owner = owner;
    this.displayManager = displayManager;
  }
}
