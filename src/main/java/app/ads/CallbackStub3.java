/*
 * Receives app-event transactions over Binder and relays the name and info strings to the wrapped
 * AdStateListener. The in-process onMessage path forwards the same pair without any parcel.
 */
package app.ads;

import android.os.Parcel;
import strings.Strings;

public final class CallbackStub3 extends BinderBase2 implements ServiceCallback {
  public static final int DESCRIPTOR_CODE = 0;

  public final AdStateListener callback;

  public CallbackStub3(AdStateListener callback) {
    super(Strings.decode(""));
    this.callback = callback;
  }

  @Override
  public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      // The two strings must be read in the order the sender wrote them.
      String name = data.readString();
      String info = data.readString();
      callback.onAppEvent(name, info);
      reply.writeNoException();
      return true;
    }
    return false;
  }

  @Override
  public void onMessage(String name, String info) {
    callback.onAppEvent(name, info);
  }
}
