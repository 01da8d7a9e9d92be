/*
 * Server-side binder dispatcher that treats its concrete subclass as an AdErrorEvent. It exposes
 * that event's label, key and callback over transaction codes 1 to 5. Codes 1 and 2 reply with a
 * string. Code 3 unwraps a view from a binder and records a click on it, and codes 4 and 5 start
 * and stop the callback.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import text.Strings;

public abstract class ViewServiceStub extends BinderBase2 implements ViewServiceInterface {

  public ViewServiceStub() {
    super(Strings.decode(""));
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        // This cast, repeated in each case, throws ClassCastException for any subclass that is not
        // an AdErrorEvent.
        String result = ((AdErrorEvent) this).label;
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 2: {
        String result = ((AdErrorEvent) this).key;
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 3: {
        IObjectWrapper profile = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        AdErrorEvent service = (AdErrorEvent) this;
        // A null wrapper skips the click, but the call still replies successfully.
        if (profile != null) {
          service.callback.recordClick((View) ObjectWrapper.unwrap(profile));
        }
        reply.writeNoException();
        return true;
      }
      case 4: {
        ((AdErrorEvent) this).callback.start();
        reply.writeNoException();
        return true;
      }
      case 5: {
        ((AdErrorEvent) this).callback.stop();
        reply.writeNoException();
        return true;
      }

      // Unknown codes return false without writing a reply.
      default:
        return false;
    }
  }
}
