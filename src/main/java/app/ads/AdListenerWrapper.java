/*
 * Adapts the callbacks from ServiceStub3 to a FullScreenCallback: show, resume and destroy each
 * call one listener method, while setMuted and onPause only touch the listener.
 */
package app.ads;

public final class AdListenerWrapper extends ServiceStub3 {
  public final ads.AdManager.FullScreenCallback listener;

  @Override
  public final void setMuted(boolean z) {
    // getClass() dereferences the listener, so a null listener throws NullPointerException here
    // and in onPause, while nothing is forwarded.
    this.listener.getClass();
  }

  public AdListenerWrapper(ads.AdManager.FullScreenCallback fullScreenCallback) {
    this.listener = fullScreenCallback;
  }

  @Override
  public final void onShow() {
    this.listener.onAdShowedFullScreenContent();
  }

  @Override
  public final void onPause() {
    this.listener.getClass();
  }

  @Override
  public final void onResume() {
    this.listener.onAdFailedToShowFullScreenContent();
  }

  @Override
  public final void onDestroy() {
    this.listener.onAdDismissedFullScreenContent();
  }
}
