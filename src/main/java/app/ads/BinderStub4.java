/*
 * Decodes incoming Binder transactions by code and turns each into a call on the abstract
 * ConnectionService methods that subclasses implement. Codes 2 and 5 return an object, which is
 * written after the no-exception header. Codes 3 and 4 unwrap callback binders into local or proxy
 * objects before passing them on. Code 6 reads a flag, and code 7 hands an unwrapped binder to
 * unbindListener.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import strings.Strings;
import dynamic.IObjectWrapper;

/** Base implementation for remote {@link ConnectionService} objects. */
public abstract class BinderStub4 extends BinderBase2 implements ConnectionService {
  public BinderStub4() {
    // The constructor takes no argument, so every subclass passes the same descriptor to the base
    // class.
    super(Strings.decode(""));
  }

  @Override
  public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 2:
        AdHandle status = getStatus();
        reply.writeNoException();
        ParcelHelper.writeParcelable(reply, status);
        break;
      case 3:
        ServiceCallback bindingListener = null;
        IBinder binder = data.readStrongBinder();
        if (binder != null) {
          // A binder from this process yields its own ServiceCallback directly. Any other binder
          // is wrapped in a proxy, and a null binder leaves the listener null.
          IInterface iface = binder.queryLocalInterface(Strings.decode(""));
          bindingListener =
              iface instanceof ServiceCallback
                  ? (ServiceCallback) iface
                  : new ServiceCallbackProxy(binder);
        }
        bindListener(bindingListener);
        reply.writeNoException();
        break;
      case 4:
        IObjectWrapper connectionPayload = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        RemoteCallback callback = null;
        IBinder callbackBinder = data.readStrongBinder();
        if (callbackBinder != null) {
          IInterface callbackIface = callbackBinder.queryLocalInterface(Strings.decode(""));
          callback =
              callbackIface instanceof RemoteCallback
                  ? (RemoteCallback) callbackIface
                  : new ServiceProxy11(callbackBinder);
        }
        registerCallback(connectionPayload, callback);
        reply.writeNoException();
        break;
      case 5:
        ItemService itemService = getConfig();
        reply.writeNoException();
        ParcelHelper.writeParcelable(reply, itemService);
        break;
      case 6:
        ClassLoader classLoader = ParcelHelper.classLoader;
        boolean active = data.readInt() != 0;
        setActive(active);
        reply.writeNoException();
        break;
      case 7:
        unbindListener(BinderBase.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      default:
        return false;
    }
    return true;
  }
}
