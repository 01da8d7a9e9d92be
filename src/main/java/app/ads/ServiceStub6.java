/*
 * Binder stub that decodes incoming transactions by code. Every branch casts this to
 * AdViewAttacher, so only that subclass can serve them. Codes 3 and 7 reply with an interface, the
 * video controller or the view factory's content, or with null. Code 4 destroys the attacher, and
 * codes 5 and 6 attach a wrapped view and report to a listener. Each handled code writes
 * no-exception to the reply and returns true, while unknown codes return false.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import text.Strings;
import app.util.LogUtils;

public abstract class ServiceStub6 extends BinderBase2 implements AdRemoteInterface {

  public ServiceStub6() {
    super(Strings.decode(""));
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Starts as null, so codes 3 and 7 write a null interface when the attacher is destroyed or
    // nothing is available.
    IInterface result = null;
    //@formatter:off
    switch (code) {
      case 7: {
        AdViewAttacher viewAttacher = (AdViewAttacher) this;
        // checkMainThread throws if this transaction is not running on the main thread.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // After destroy, the call is logged and answered with a null interface instead of failing.
        if (viewAttacher.destroyed) {
          LogUtils.logError(Strings.decode(""));
        } else {
          // The tracker and its view factory may each be missing; either case leaves result null.
          NativeAdTracker tracker = viewAttacher.adListener;
          if (tracker != null) {
            ContentHolder holder = tracker.viewFactory;
            if (holder != null) {
              result = holder.getContent();
            }
          }
        }
        reply.writeNoException();
        ParcelHelper.writeStrongInterface(reply, result);
        return true;
    }

      case 6: {
        IObjectWrapper wrappedView = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        AdViewAttacher viewAttacher = (AdViewAttacher) this;
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // Code 6 carries no listener in the parcel, so a NoopServiceStub is passed as the
        // listener.
        viewAttacher.attachAndReport(wrappedView, new NoopServiceStub());
        reply.writeNoException();
        return true;
      }

      case 5: {
        IObjectWrapper impWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        IBinder binder = data.readStrongBinder();
        StatusListener listener = null;
        if (binder != null) {
          // A listener in the same process is used directly, and a remote binder is wrapped in a
          // StatusListenerProxy; a null binder leaves the listener null.
          IInterface iInterface = binder.queryLocalInterface(Strings.decode(""));
          if ((iInterface instanceof StatusListener)) {
            listener = (StatusListener) iInterface;
          } else {
            listener = new StatusListenerProxy(binder);
          }
        }
        ((AdViewAttacher) this).attachAndReport(impWrapper, listener);
        reply.writeNoException();
        return true;
    }

      case 4: {
        final AdViewAttacher adViewAttacher = (AdViewAttacher) this;
        // Nothing is read from data for code 4 before destroy is called.
        adViewAttacher.destroy();
        reply.writeNoException();
        return true;
    }

      case 3: {
        AdViewAttacher viewAttacher = (AdViewAttacher) this;
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        if (viewAttacher.destroyed) {
          LogUtils.logError(Strings.decode(""));
        } else {
          // Code 3 returns the attacher's video controller field as the interface.
          result = viewAttacher.videoController;
        }
        reply.writeNoException();
        ParcelHelper.writeStrongInterface(reply, result);
        return true;
      }
      default: {
        // false tells the caller that this code was not handled here.
        return false;
      }
    }
    //@formatter:on
  }
}
