/*
 * Forwards each attach of the watched view to the owning client's handleAttached, along with the
 * stored listener and the fixed value 10; detaching does nothing.
 */
package app.ads;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
  public final ResponseListener callback;
  public final BaseWebViewClient owner;

  public AttachStateListener(BaseWebViewClient baseWebViewClient, ResponseListener listener) {
    this.owner = baseWebViewClient;
    this.callback = listener;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    this.owner.handleAttached(view, this.callback, 10);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
  }
}
