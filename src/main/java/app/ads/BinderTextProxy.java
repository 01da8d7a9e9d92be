/*
 * Forwards a failure message to a remote binder: onFailure writes the text into a parcel from the
 * base class and sends it as transaction code 3.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import app.ads.StringDecoder;

public final class BinderTextProxy extends BinderProxyBase implements ResultCallback {

  public BinderTextProxy(IBinder remote) {
    super(remote, StringDecoder.decode(""));
  }

  @Override
  public final void onFailure(String content) {
    Parcel data = obtainParcel();
    data.writeString(content);
    sendTransaction(3, data);
  }
}
