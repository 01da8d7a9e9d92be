package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.util.LogUtils;

import remote.BaseServiceProxy;
import dynamic.ObjectWrapper;

/**
 * Reaches remote ad handles over a binder. asInterface reuses a local BinderProxy when the binder
 * provides one and otherwise wraps the binder. createInstance wraps the context, sends the request
 * with a fixed integer and the ad type, and converts the returned binder to an AdHandle. Remote
 * and proxy failures are logged at debug level and give null.
 */
public final class RemoteCreator extends BaseServiceProxy {
   @Override
   public final Object asInterface(IBinder binder) {
      BinderProxy service;
      // A null binder yields a null service rather than a wrapper.
      if (binder == null) {
         service = null;
      } else {
         IInterface local = binder.queryLocalInterface(Strings.StringDecoder.decode(""));
         if (local instanceof BinderProxy) {
            service = (BinderProxy)local;
         } else {
            service = new BinderProxy(binder);
         }
      }

      return service;
   }

   public final AdHandle createInstance(Context context, AdSize spec, String adUnitId, AdListener listener, int adType) {
      try {
         if (false) {
            throw new RemoteException();
         }

         AdHandle handle = null;
         ObjectWrapper<Context> wrapper = new ObjectWrapper<>(context);
         IBinder binder = ((BinderProxy)this.getRemoteInstance(context)).sendRequest(wrapper, spec, adUnitId, listener, 211512000, adType);
         // A null binder reply leaves the handle null. Otherwise a local AdHandle is reused before
         // a proxy is built.
         if (binder != null) {
            IInterface local = binder.queryLocalInterface(Strings.StringDecoder.decode(""));
            if (local instanceof AdHandle) {
               handle = (AdHandle)local;
            } else {
               handle = new AdHandleProxy(binder);
            }
         }

         return handle;
      } catch (RemoteException | BaseServiceProxy.ProxyException e) {
         LogUtils.logDebugThrowable(Strings.StringDecoder.decode(""), e);
         return null;
      }
   }

   public RemoteCreator() {
      super(Strings.StringDecoder.decode(""));
   }
}
