/*
 * Binder stub that forwards an event to the wrapped Notifier's onAdSwipeGestureClicked, either
 * from a local onEvent call or from transaction code 1.
 */
package app.ads;

import android.os.Parcel;
import app.ads.StringDecoder;

public final class BinderStub2 extends BinderBase2 implements EventCallback {
  public final Notifier service;
  public BinderStub2(final Notifier service) {
    super(StringDecoder.decode(""));
    this.service = service;
  }

  @Override
  public final void onEvent() {
    service.onAdSwipeGestureClicked();
  }
  
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch(code) {

      // Code 1 carries no arguments. Any other code returns false.
      case 1:
        service.onAdSwipeGestureClicked();
        reply.writeNoException();
        return true;

    }
    return false;
  }
}
