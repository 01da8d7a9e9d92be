/*
 * Binder proxy whose one call sends a wrapper, a listener and a fixed int as transaction 1 and
 * returns the IntentCallback from the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class LoaderProxy extends BinderProxyBase implements RemoteServiceAccessor {
   public LoaderProxy(IBinder binder) {
      super(binder, StringDecoder.decode(""));
   }

   @Override
   public final IntentCallback getRemoteService(dynamic.IObjectWrapper wrapper, AdListener listener, int version) {
      Parcel parcel1 = this.obtainData();
      ParcelHelper.writeStrongInterface(parcel1, wrapper);
      ParcelHelper.writeStrongInterface(parcel1, listener);
      parcel1.writeInt(211512000);
      Parcel parcel2 = this.transactAndRead(1, parcel1);
      IBinder binder = parcel2.readStrongBinder();
      Object iInterface;
      // A null binder yields null; a binder with a local IntentCallback is used directly,
      // otherwise it is wrapped in an IntentCallbackProxy.
      if (binder == null) {
         iInterface = null;
      } else {
         iInterface = binder.queryLocalInterface(StringDecoder.decode(""));
         if (iInterface instanceof IntentCallback) {
            iInterface = (IntentCallback) iInterface;
         } else {
            iInterface = new IntentCallbackProxy(binder);
         }
      }

      parcel2.recycle();
      return (IntentCallback) iInterface;
   }
}
