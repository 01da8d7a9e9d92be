/*
 * Turns incoming binder transactions into calls on the AdCallbackImpl subclass, picked by
 * transaction code. Code 1 unwraps a View and code 4 resolves an event callback; both store the
 * result in the shared state and then call notifyChanged. Code 2 passes the string to onStatus
 * with status 0, and code 3 reads an AdInfoParcel and passes it to onInfo. Any other code returns
 * false and writes nothing to the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

public abstract class AdCallbackStub extends BinderBase2 implements AdCallback {
  public AdCallbackStub() {
    super(app.ads.StringDecoder.decode(""));
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          if (code != 4) {
            return false;
          }
          IBinder binder = data.readStrongBinder();
          AdEventCallback eventCallback;
          if (binder == null) {
            eventCallback = null;
          } else {
            IInterface local = binder.queryLocalInterface(app.ads.StringDecoder.decode(""));
            // A binder from the same process gives back its own AdEventCallback, so no proxy is
            // made. A remote binder is wrapped in a proxy that sends each call across it.
            eventCallback = local instanceof AdEventCallback ? (AdEventCallback) local : new AdEventCallbackProxy(binder);
          }
          AdCallbackImpl impl = (AdCallbackImpl) this;
          impl.state.eventCallback = eventCallback;
          impl.host.callback.notifyChanged();
        } else {
          AdInfoParcel info = ParcelHelper.readParcelable(data, AdInfoParcel.CREATOR);
          ((AdCallbackImpl) this).onInfo(info);
        }
      } else {
        String message = data.readString();
        ((AdCallbackImpl) this).host.callback.onStatus(0, message);
      }
    } else {
      dynamic.IObjectWrapper handle = dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      AdCallbackImpl impl = (AdCallbackImpl) this;
      impl.state.view = (View) dynamic.ObjectWrapper.unwrap(handle);
      impl.host.callback.notifyChanged();
    }
    // Codes 1 to 4 all reach this line, so the caller always gets a no-exception header before
    // true is returned.
    reply.writeNoException();
    return true;
  }
}
