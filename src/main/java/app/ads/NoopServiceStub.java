/*
 * Binder stub that accepts transaction codes 1 and 2 and acts on neither. Code 2 reads one int
 * from the parcel first. Both codes get an empty success reply, any other code returns false, and
 * the listener callbacks do nothing.
 */
package app.ads;

import android.os.Parcel;
import app.ads.StringDecoder;

public final class NoopServiceStub extends BinderBase2 implements StatusListener {
   public NoopServiceStub() {
      super(StringDecoder.decode(""));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      boolean handled = true;
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         data.readInt();
      }

      reply.writeNoException();
      return handled;
   }

   @Override
   public final void onProgress(int progress) {
   }

   @Override
   public final void onComplete() {
   }
}
