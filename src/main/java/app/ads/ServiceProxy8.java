/*
 * Sends each callback to a remote binder as one transaction, building the parcel with obtainParcel
 * and passing it to transact under a fixed code from 2 to 7. Codes 3 to 7 carry the same payload
 * types that DataSourceBuffer.sendToRemote sends under them: a byte array for 5, ints for 6 and 7,
 * an int array for 4 and nothing for 3.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import text.Strings;
import dynamic.IObjectWrapper;

public final class ServiceProxy8 extends BinderProxyBase implements ResultCallback9 {
   @Override
   public final void onEvent(IObjectWrapper clientId, String eventType) {
      Parcel parcel = this.obtainParcel();
      ParcelHelper.writeInterface(parcel, clientId);
      parcel.writeString(Strings.get(""));
      this.transact(2, parcel);
   }

   @Override
   public final void onCode(int code) {
      Parcel parcel = this.obtainParcel();
      parcel.writeInt(code);
      this.transact(7, parcel);
   }

   @Override
   public final void onStatus(int status) {
      Parcel parcel = this.obtainParcel();
      parcel.writeInt(0);
      this.transact(6, parcel);
   }

   @Override
   public final void onData(byte[] data) {
      Parcel parcel = this.obtainParcel();
      parcel.writeByteArray(data);
      this.transact(5, parcel);
   }

   @Override
   public final void onIds(int[] ids) {
      Parcel parcel = this.obtainParcel();
      parcel.writeIntArray(null);
      this.transact(4, parcel);
   }

   @Override
   public final void onComplete() {
      this.transact(3, this.obtainParcel());
   }

   public ServiceProxy8(IBinder binder) {
      super(binder, Strings.get(""));
   }
}
