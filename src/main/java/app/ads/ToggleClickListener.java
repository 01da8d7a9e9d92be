/*
 * Click listener that sets the owner's state.enabled to true on every click; nothing in it ever
 * sets the flag back to false.
 */
package app.ads;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
   public final WebViewBinder owner;

   @Override
   public final void onClick(View view) {
      this.owner.state.enabled = true;
   }

   public ToggleClickListener(WebViewBinder owner) {
      this.owner = owner;
   }
}
