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
        String result = ((ViewServiceImpl) this).label;
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 2: {
        String result = ((ViewServiceImpl) this).key;
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 3: {
        IObjectWrapper profile = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ViewServiceImpl service = (ViewServiceImpl) this;
        if (profile != null) {
          service.delegate.onClick((View) ObjectWrapper.unwrap(profile));
        }
        reply.writeNoException();
        return true;
      }
      case 4: {
        ((ViewServiceImpl) this).delegate.showAnimation();
        reply.writeNoException();
        return true;
      }
      case 5: {
        ((ViewServiceImpl) this).delegate.hideAnimation();
        reply.writeNoException();
        return true;
      }

      default:
        return false;
    }
  }
}
