/*
 * Client-side binder proxy for an ad service. Each method writes its single string argument, calls
 * transact with a fixed code, and reads the answer from the reply. getAdConfig uses code 1,
 * isAllowed 2, getAdWebView 3 and hasFeature 4. These codes have to match the service's dispatch.
 * Each reply parcel is recycled before the method returns.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdServiceProxy extends BinderProxyBase implements AdListener {
  public AdServiceProxy(IBinder binder) {
    super(binder, app.ads.StringDecoder.decode(""));
  }

  @Override
  public final AdWebViewInterface getAdWebView(String name) {
    Parcel data = this.obtainParcel();
    data.writeString(name);
    Parcel reply = this.transact(3, data);
    IBinder binder = reply.readStrongBinder();
    int stubMarker = AdWebViewStub.marker;
    AdWebViewInterface result;
    // A null binder in the reply gives a null result. A binder from the same process gives its own
    // local interface, and any other binder is wrapped in a proxy.
    if (binder == null) {
      result = null;
    } else {
      IInterface local = binder.queryLocalInterface(app.ads.StringDecoder.decode(""));
      if (local instanceof AdWebViewInterface) {
        result = (AdWebViewInterface) local;
      } else {
        result = new AdWebViewProxy(binder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdConfigInterface getAdConfig(String name) {
    Parcel data = this.obtainParcel();
    data.writeString(name);
    Parcel reply = this.transact(1, data);
    IBinder binder = reply.readStrongBinder();
    AdConfigInterface result;
    if (binder == null) {
      result = null;
    } else {
      IInterface local = binder.queryLocalInterface(app.ads.StringDecoder.decode(""));
      if (local instanceof AdConfigInterface) {
        result = (AdConfigInterface) local;
      } else {
        result = new AdConfigProxy(binder);
      }
    }

    reply.recycle();
    return result;
  }

  @Override
  public final boolean isAllowed(String name) {
    Parcel data = this.obtainParcel();
    data.writeString(name);
    Parcel reply = this.transact(2, data);
    ClassLoader classLoader = ParcelHelper.classLoader;
    // The boolean comes across as an int, and any nonzero value means true, for example 1 gives
    // true and 0 gives false. hasFeature decodes its reply the same way.
    boolean allowed = reply.readInt() != 0;
    reply.recycle();
    return allowed;
  }

  @Override
  public final boolean hasFeature(String feature) {
    Parcel data = this.obtainParcel();
    data.writeString(feature);
    Parcel reply = this.transact(4, data);
    ClassLoader classLoader = ParcelHelper.classLoader;
    boolean supported = reply.readInt() != 0;
    reply.recycle();
    return supported;
  }
}
