/*
 * Click listener that closes its owning popup overlay with closePopup(true), whichever view was
 * clicked.
 */
package app.ads;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
  public final AdPopupOverlay owner;

  public OwnerClickListener(AdPopupOverlay owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.closePopup(true);
  }
}
