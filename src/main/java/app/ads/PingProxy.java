/*
 * Client-side Binder proxy; destroy sends transaction code 1 with a freshly obtained data parcel
 * to the remote object.
 */
package app.ads;

import android.os.IBinder;
import app.ads.StringDecoder;

public final class PingProxy extends BinderProxyBase implements ServiceCallbackStub {
  public PingProxy(IBinder remote) {
    super(remote, StringDecoder.decode(""));
  }

  @Override
  public final void destroy() {
    final int code = 1;
    transact(code, obtainData());
  }
  
}
