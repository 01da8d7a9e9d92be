/*
 * Client-side binder proxy that sends two notifications. Code 1 carries a message string, and code
 * 2 carries an empty parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import text.Strings;

public final class ServiceProxy4 extends BinderProxyBase implements CallbackInterface {

  public ServiceProxy4(IBinder serviceAgent) {
    super(serviceAgent, Strings.decode(""));
  }

  @Override
  public final void notifyMessage(String message) {
    Parcel data = obtainParcel();
    data.writeString(message);
    // The parcel comes from the base class and already holds whatever header it writes before the
    // message.
    sendTransaction(1, data);
  }

  @Override
  public final void notifyFinished() {
    sendTransaction(2, obtainParcel());
  }
}
