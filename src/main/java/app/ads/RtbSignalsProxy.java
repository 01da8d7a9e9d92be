package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

/**
 * Binder proxy for a remote interface.
 */
public final class RtbSignalsProxy extends BinderProxyBase {

  public RtbSignalsProxy(IBinder impl) {
    super(impl, StringDecoder.decode(""));
  }
}
